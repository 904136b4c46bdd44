/*
 * Captures a LoginForm call with its domain flag, state and event sink, and replays it when
 * invoked with a composer. The flags passed along come from the internal runtime helper
 * updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.drabeto.login.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.drabeto.login.ui.viewmodel.LoginAction
import com.drabeto.login.ui.viewmodel.LoginState

class LoginStateLambda(
    isDomain: Boolean,
    loginState: LoginState,
    event: (LoginAction) -> Unit,
    changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Passed as LoginForm's first argument.
     */
    val isDomain = isDomain
    val loginState = loginState
    val event = event
    val changed = changed

    override fun invoke(composer: Composer, force: Int) {
        // As in the other captured calls, bit 0 is forced on before the mask is normalised, so the
        // replay always recomposes instead of reusing the previous result.
        val changedFlags = updateChangedFlags(changed or 1)
        val content: @Composable () -> Unit = {
        LoginForm(
            isDomain,
            loginState,
            event,
        )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changedFlags)
    }

}
