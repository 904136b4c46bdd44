/*
 * Immutable snapshot of the feedback screen, replaced through copy whenever something changes.
 */
package com.drabeto.app.ui.feedback.viewmodel

import com.drabeto.common.mvi.UiState

data class FeedbackState(
    val isLoading: Boolean,
    val loadingTips: String,
    val content: String,
    val submitSuccess: Boolean,
): UiState
