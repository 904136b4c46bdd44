/*
 * Adapts a LogoutEvent consumer into a zero-argument function, so invoking it launches a coroutine
 * that delivers LogoutEvent.
 */
package com.drabeto.app.ui.setting

import com.drabeto.app.ui.setting.viewmodel.LogoutEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LogoutEventLauncher(
    private val coroutineScope: CoroutineScope,
    private val event: (LogoutEvent) -> Unit,
) : Function0<Unit> {

    override fun invoke() {
        coroutineScope.launch {
            event(LogoutEvent)
        }
    }
}
