package com.drabeto.app.ui.main.viewmodel

import app.dto.ApplicationModel
import support.Logger
import com.drabeto.common.network.ErrorResult
import com.drabeto.common.network.NetworkBase
import com.drabeto.common.network.Success

internal class LoadAppListResultHandler(private val viewModel: MainViewModel) {
    suspend operator fun invoke(result: NetworkBase) {
        when (result) {
            is Success<*> -> {
                // A null list leaves recentAppList unchanged; an error is only logged and also
                // keeps the previous list.
                val data = result.data as List<ApplicationModel>? ?: return
                viewModel.state.value = viewModel.state.value.copy(recentAppList = data)
            }
            is ErrorResult -> Logger.log('e', viewModel.tag, "getAppList error: ${result.message}")
        }
    }
}
