package com.drabeto.app.ui.main.viewmodel

import app.dto.ApplicationModel
import app.model.AppDatabase
import kotlinx.coroutines.CoroutineScope

internal class LoadAppListFromDb(private val viewModel: MainViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // AppDatabase.instance must be set before this runs, or the non-null assertion throws.
        val data = AppDatabase.instance!!.appQueries.selectAll().executeAsList()
        // The stored (opened) apps are the recent list. An empty table keeps the current recentAppList
        // instead of clearing it.
        if (data.isEmpty()) return
        val apps = data.map {
            ApplicationModel(
                appName = it.app_name,
                packageName = it.package_name,
                appType = it.app_type.toInt(),
                jumpTo = it.jump_to,
                urlSchema = it.url_schema,
                clientOs = it.client_os,
                iconBase64 = it.icon_base64
            )
        }
        viewModel.state.value = viewModel.state.value.copy(recentAppList = apps)
    }
}
