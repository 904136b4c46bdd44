/*
 * Defers a call to AgreementAndLoginButton. The constructor captures the arguments, and invoke
 * later replays them under whatever composer it is handed. This lets the same call be repeated
 * with a composer supplied at that time. The file-level suppression gives access to
 * updateChangedFlags, which is internal to the Compose runtime.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.drabeto.login.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Holds the arguments of one AgreementAndLoginButton call so it can run later with a composer;
 * onDomainLogin may be null.
 */
class LoginFormLambda(
    enabled: Boolean,
    agreed: Boolean,
    onLoginAction: () -> Unit,
    onAgreeProtocol: (Boolean) -> Unit,
    showUserProtocol: () -> Unit,
    showDomainLogin: Boolean,
    onDomainLogin: (() -> Unit)?,
    changed: Int,
    defaults: Int
) : Function2<Composer, Int, Unit> {
    val enabled: Boolean = enabled
    val agreed: Boolean = agreed
    val onLoginAction: () -> Unit = onLoginAction
    val onAgreeProtocol: (Boolean) -> Unit = onAgreeProtocol
    val showUserProtocol: () -> Unit = showUserProtocol
    val showDomainLogin: Boolean = showDomainLogin
    val onDomainLogin: (() -> Unit)? = onDomainLogin
    val changed = changed
    val defaults: Int = defaults

    override fun invoke(composer: Composer, force: Int) {
        // Setting bit 0 of the saved changed mask before normalising it marks the call as forced,
        // so the replay recomposes rather than skipping. For example, a stored mask of 6 becomes 6
        // or 1 = 7.
        val changedFlags = updateChangedFlags(changed or 1)
        val content: @Composable () -> Unit = {
        AgreementAndLoginButton(
            enabled, agreed, onLoginAction,
            onAgreeProtocol, showUserProtocol, showDomainLogin,
            onDomainLogin,
        )
        }
        // The composable lambda is called through its (Composer, Int) form, which passes the
        // composer and the adjusted flags explicitly.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changedFlags)
    }

}
