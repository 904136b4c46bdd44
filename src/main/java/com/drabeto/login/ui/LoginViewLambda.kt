/*
 * Replays one of two composables with the same state, alpha and event sink: kind 0 selects
 * LoginContent and every other value selects LoginLogoPanel. Unlike the other captured calls, this
 * one takes a nullable composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.drabeto.login.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.drabeto.login.ui.viewmodel.LoginAction
import com.drabeto.login.ui.viewmodel.LoginState

class LoginViewLambda(
    val loginState: LoginState,
    val contentAlpha: Float,
    val event: (LoginAction) -> Unit,
    val changed: Int,
    val kind: Int
) : Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, force: Int) {
        // The local shadows the field. For example, a stored changed of 4 becomes 4 or 1 = 5
        // before normalisation.
        val changed = updateChangedFlags(this.changed or 1)
        val content: @Composable () -> Unit = {
        when (kind) {
            0 -> LoginContent(
                loginState = loginState,
                contentAlpha = contentAlpha,
                onEvent = event,
            )

            else -> LoginLogoPanel(
                loginState = loginState,
                contentAlpha = contentAlpha,
                onEvent = event,

                )
        }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer?, Int) -> Unit)(composer, changed)
    }

}
