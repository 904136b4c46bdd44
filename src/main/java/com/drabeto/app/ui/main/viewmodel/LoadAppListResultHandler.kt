package com.drabeto.app.ui.main.viewmodel

import app.dto.ApplicationModel
import android.util.Log
import com.drabeto.common.network.ErrorResult
import com.drabeto.common.network.NetworkBase
import com.drabeto.common.network.Success

internal class LoadAppListResultHandler(private val viewModel: MainViewModel) {
    suspend operator fun invoke(result: NetworkBase) {
        when (result) {
            is Success<*> -> {
                // The remote list is appList ("my applications"). A null list leaves appList
                // unchanged; an error is only logged and also keeps the previous list.
                val data = result.data as List<ApplicationModel>? ?: return
                viewModel.state.value = viewModel.state.value.copy(appList = data)
            }
            is ErrorResult -> Log.e(viewModel.tag, "getAppList error: ${result.message}")
        }
    }
}
