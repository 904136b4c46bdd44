/*
 * Immutable login screen state; handlers replace it via copy(), so each change produces a new
 * snapshot.
 */
package com.drabeto.login.ui.viewmodel

import com.drabeto.common.mvi.UiState

data class LoginState(
    val isLoading: Boolean,
    val loadingTips: String,
    val loginType: LoginType,
    val rememberPassword: Boolean,
    val agreeUserProtocol: Boolean,
    val companyCode: String,
    val account: String,
    val password: String,
    val dn: String,
    val loginSuccess: Boolean
) : UiState
