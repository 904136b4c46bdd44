/*
 * Waits one second, then sends MainIntent.Refresh to the view model.
 */
package com.drabeto.app.ui.main.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class OnEventDelay(private val viewModel: MainViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(1000L)
        viewModel.sendEvent(MainIntent.Refresh)
    }
}
