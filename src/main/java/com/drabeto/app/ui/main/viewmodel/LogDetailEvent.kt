package com.drabeto.app.ui.main.viewmodel

import com.drabeto.common.mvi.UiIntent

// ==================== Events ====================

sealed class MainEvent : UiIntent

/**
 * Matched against LogInfo.id in the current log list. An unknown id does nothing.
 */
data class LogDetailEvent(val logId: String) : MainEvent()
