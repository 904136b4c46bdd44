package com.drabeto.app.ui.main.viewmodel

import app.dto.ApplicationModel
import app.util.AppHelpers
import kotlinx.coroutines.CoroutineScope

internal class LoadAppListFromDb(private val viewModel: MainViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // AppHelpers.instance must be set before this runs, or the non-null assertion throws.
        val data = AppHelpers.instance!!.appQueries.selectAll().executeAsList()
        // An empty table keeps the current appList instead of clearing it.
        if (data.isEmpty()) return
        val apps = data.map {
            ApplicationModel(
                appName = it.appName,
                packageName = it.packageName,
                appType = it.appType.toInt(),
                jumpTo = it.jumpTo,
                urlSchema = it.urlSchema,
                clientOs = it.clientOs,
                iconBase64 = it.iconBase64
            )
        }
        viewModel.state.value = viewModel.state.value.copy(appList = apps)
    }
}
