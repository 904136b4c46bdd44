/*
 * Holds the arguments for one of two screens and draws it on each invoke: kind 0 calls MainScreen,
 * and every other kind calls VerifyEmailScreen. The private constructor stores untyped fields that
 * the two public constructors fill in different roles. state holds a MainState or an e-mail
 * string, startAction the start callback or the finish action, and stopAction the stop callback or
 * the VerifyEmailState. invoke casts each field back by kind, and only the public constructors can
 * pair a kind with its field types.
 */
package com.drabeto.app.ui.main

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.drabeto.app.ui.main.viewmodel.MainState
import com.drabeto.login.ui.email.VerifyEmailScreen
import com.drabeto.login.ui.email.viewmodel.VerifyEmailState
import app.lambdas.TaggedAction0
import app.lambdas.TaggedFunction1

// Kind 0 recomposes the main screen, kind 1 the verify e-mail screen.
class ScreenContentLambda private constructor(
    private val kind: Int,
    private val event: Any?,
    private val startAction: Any?,
    private val flags: Int,
    private val state: Any?,
    private val stopAction: Any?
): (Composer, Int) -> Unit {
    constructor(
        state: MainState,
        event: TaggedFunction1,
        startVpn: VpnActionCallback,
        stopVpn: VpnActionCallback,
        flags: Int
    ) : this(
        0,
        event,
        startVpn,
        flags,
        state,
        stopVpn
    )

    constructor(
        email: String,
        verifyEmailState: VerifyEmailState,
        event: TaggedFunction1,
        finish: TaggedAction0,
        flags: Int
    ) : this(
        1,
        event,
        finish,
        flags,
        email,
        verifyEmailState
    )

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Both branches pass the stored flags with bit 0 set through updateChangedFlags and
            // ignore the incoming changed value.
            0 -> MainScreen(
                state as MainState,
                event as TaggedFunction1,
                startAction as VpnActionCallback,
                stopAction as VpnActionCallback,
                composer,
                updateChangedFlags(
                    flags or 1
                )
            )

            else -> VerifyEmailScreen(
                state as String,
                stopAction as VerifyEmailState,
                event as TaggedFunction1,
                startAction as TaggedAction0,
                composer,
                updateChangedFlags(
                    flags or 1
                )
            )
        }
    }
}
