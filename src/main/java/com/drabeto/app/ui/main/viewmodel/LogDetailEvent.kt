package com.drabeto.app.ui.main.viewmodel

import com.drabeto.common.mvi.UiIntent

// ==================== Events ====================

sealed class MainEvent : UiIntent {
    // Sent by MainActivity from the VPN state listener, and by the bottom bar on each tab change.
    object Connected : MainEvent()
    object Disconnected : MainEvent()
    object Unit : MainEvent()
}

object ConnectClick : MainEvent()
object DisconnectClick : MainEvent()
object NodeListClick : MainEvent()
object NetworkInfoClick : MainEvent()

/**
 * Matched against LogInfo.id in the current log list. An unknown id does nothing.
 */
data class LogDetailEvent(val logId: String) : MainEvent()
