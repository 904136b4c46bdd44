@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.drabeto.login.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Holds the arguments of one AgreementAndLoginButton call so it can run later with a composer;
 * onRegisterClick may be null.
 */
class LoginFormLambda(
    loginCanClick: Boolean,
    loginBtnEnabled: Boolean,
    onLoginAction: () -> Unit,
    onAgreeProtocol: (Boolean) -> Unit,
    showUserProtocol: () -> Unit,
    showLoading: Boolean,
    onRegisterClick: (() -> Unit)?,
    changed: Int,
    contentPadding: Int
) : Function2<Composer, Int, Unit> {
    val loginCanClick: Boolean = loginCanClick
    val loginBtnEnabled: Boolean = loginBtnEnabled
    val onLoginAction: () -> Unit = onLoginAction
    val onAgreeProtocol: (Boolean) -> Unit = onAgreeProtocol
    val showUserProtocol: () -> Unit = showUserProtocol
    val showLoading: Boolean = showLoading
    val onRegisterClick: (() -> Unit)? = onRegisterClick
    val changed = changed
    val contentPadding: Int = contentPadding

    /**
     * The Int argument is ignored; the composer comes from the first argument and flags from the
     * stored value with its lowest bit set.
     */
    override fun invoke(topLevelComposer: Composer, composer: Int) {
        val currentComposer: Composer = topLevelComposer
        val changedFlags = updateChangedFlags(changed or 1)
        val content: @Composable () -> Unit = {
        AgreementAndLoginButton(
            loginCanClick, loginBtnEnabled, onLoginAction,
            onAgreeProtocol, showUserProtocol, showLoading,
            onRegisterClick,
        )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(currentComposer, changedFlags)
    }

}
