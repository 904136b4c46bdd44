/*
 * Holds the immutable UI state of the email verification screen, replaced as a whole through copy.
 */
package com.drabeto.login.ui.email.viewmodel

import com.drabeto.common.mvi.UiState

data class VerifyEmailState(
    val isLoading: Boolean,
    val loadingTips: String,
    val orgCode: String,
    val account: String,
    val password: String,
    val emailCode: String,
    val enableSubmit: Boolean,
    val verifySuccess: Boolean,
) : UiState
