/*
 * Shows the update dialog when the update lookup succeeds with a non-null AppUpdate; AppManager
 * decides whether it is needed. Error results are ignored.
 */
package com.drabeto.app.ui.main.viewmodel

import app.model.AppUpdate
import com.drabeto.common.AppManager
import com.drabeto.common.network.ErrorResult
import com.drabeto.common.network.NetworkBase
import com.drabeto.common.network.Success

internal class CheckUpdateResultHandler {
    suspend operator fun invoke(result: NetworkBase) {
        when (result) {
            is Success<*> -> {
                // A Success whose data is null falls through without showing any dialog.
                val update = result.data as AppUpdate?
                if (update != null) {
                    AppManager.showUpdateDialogIfNeeded(update)
                }
            }
            is ErrorResult -> {
            }
        }
    }
}
