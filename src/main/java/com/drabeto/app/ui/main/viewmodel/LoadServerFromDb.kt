/*
 * Restores the first stored server into AppManager.userInfoState when no server is selected. It
 * then sends ConnectClick if the saved user config has isAutoConnect set to 1.
 */
package com.drabeto.app.ui.main.viewmodel

import app.model.AppDatabase
import app.model.Server
import com.drabeto.common.AppManager
import kotlinx.coroutines.CoroutineScope

internal class LoadServerFromDb(private val viewModel: MainViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // An empty server table does nothing, and the auto-connect check is skipped too.
        AppDatabase.instance!!.serverQueries.select().executeAsList().firstOrNull()?.let { server ->
            if (AppManager.userInfoState.value == null) {
                AppManager.userInfoState.value = Server(
                    name = server.name,
                    connectType = server.connect_type,
                    id = server.server_id.toInt(),
                    addr = server.addr,
                    port = server.port
                )
            }
            if (AppManager.getConfig()?.user?.isAutoConnect == 1) {
                viewModel.sendEvent(ConnectClick)
            }
        }
    }
}
