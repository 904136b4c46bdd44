/*
 * Prunes the VPN log table, reloads it under the view model's mutex and publishes it newest first
 * as logList.
 */
package com.drabeto.app.ui.main.viewmodel

import app.dto.LogInfo
import app.model.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

internal class LoadVpnLogList(private val viewModel: MainViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Holding the mutex stops the delete and the read from interleaving with other code that
        // holds the same lock.
        viewModel.mutex.withLock {
            // Drops log entries older than seven days before loading
            AppDatabase.instance!!.vpnLogQueries.removeOld()
            val data = AppDatabase.instance!!.vpnLogQueries.selectAll().executeAsList()
            val list = data.map {
                LogInfo(logTime = it.date, id = it.id.toString(), logMessage = it.log_message)
            }.sortedByDescending { it.logTime }
            viewModel.state.value = viewModel.state.value.copy(logList = list)
        }
    }
}
