/*
 * Immutable settings-screen state: loading flag, tip text and bottom-sheet visibility.
 */
package com.drabeto.app.ui.setting.viewmodel

import com.drabeto.common.mvi.UiState

data class SettingsState(
    val isLoading: Boolean,
    val loadingTips: String,
    val showBottomSheet: Boolean
) : UiState
