package com.drabeto.app.ui.main.viewmodel

import model.Server
import app.util.AppHelpers
import com.drabeto.common.AppManager
import kotlinx.coroutines.CoroutineScope

internal class LoadServerFromDb(private val viewModel: MainViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Only the first stored server is read; with none stored, nothing is set and no
        // auto-connect happens.
        AppHelpers.instance!!.serverQueries.select().executeAsList().firstOrNull()?.let { server ->
            if (AppManager.userInfoState.value == null) {
                AppManager.userInfoState.value = Server(
                    name = server.name,
                    connect_type = server.connectType,
                    id = server.serverId.toInt(),
                    addr = server.addr,
                    port = server.port
                )
            }
            if (AppManager.getConfig()?.user?.isAutoConnect == 1) {
                viewModel.sendEvent(MainIntent.Connect)
            }
        }
    }
}
