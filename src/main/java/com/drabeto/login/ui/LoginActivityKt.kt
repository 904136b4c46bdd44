/*
 * Calls the success callback only when the given state reports a completed login.
 */
package com.drabeto.login.ui

import com.drabeto.login.ui.viewmodel.LoginState

internal suspend fun runIfLoggedIn(loginState: LoginState, onLoginSuccess: () -> Unit) {
    if (loginState.loginSuccess) {
        onLoginSuccess()
    }
}
