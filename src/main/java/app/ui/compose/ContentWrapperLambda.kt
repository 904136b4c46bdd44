/*
 * Holds two untyped slots, a callback and a kind, and on invocation casts them to the argument
 * types of one of four screens, then renders that screen with the Composer given as the first
 * argument. Kind 0 is StatsPanel, 1 is AppListSection, 2 is MainScreen and any other kind is
 * LoginView. The secondary constructors fill the slots in the order the matching branch reads
 * them. A caller using the primary constructor must pair each kind with matching slot types, or
 * the casts throw ClassCastException at invoke time.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import app.vpn.AppHelpers
import com.drabeto.app.ui.main.MainScreen
import com.drabeto.app.ui.main.VpnActionCallback
import com.drabeto.app.ui.main.viewmodel.MainState
import com.drabeto.app.ui.main.viewmodel.MainViewModel
import com.drabeto.login.ui.LoginView
import com.drabeto.login.ui.viewmodel.LoginAction
import com.drabeto.login.ui.viewmodel.LoginState

internal class ContentWrapperLambda(
    private val first: Any?,
    private val second: Any?,
    private val callback: Function<*>,
    private val changed: Int,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        return when (this.kind) {
            0 -> invokeComposable(
                composer,
                this.changed or 1
            ) {
                AppHelpers.StatsPanel(
                    second as MainState,
                    callback as (Any?) -> Unit
                )
            }

            // Unlike the other branches, this one calls the section directly and hands it the
            // composer and flags itself.
            1 -> app.util.AppHelpers.AppListSection(
                first as String,
                second as List<Any?>,
                callback as (Any?) -> Unit,
                composer,
                this.changed or 1
            )

            2 -> invokeComposable(
                composer,
                this.changed or 1
            ) {
                MainScreen(
                    first as MainViewModel,
                    second as VpnActionCallback,
                    callback as VpnActionCallback
                )
            }

            else -> invokeComposable(
                composer,
                this.changed or 1
            ) {
                LoginView(
                    first as LoginState,
                    callback as (LoginAction) -> Unit,
                    second as () -> Unit
                )
            }
        }
    }

    /**
     * Builds kind 0 and leaves the unread first slot null.
     */
    constructor(state: MainState, event: (Any?) -> Unit, changed: Int) : this(
        null,
        state,
        event,
        changed,
        0
    )

    /**
     * Stores onLoginSuccess in the second slot and the event in the callback slot, which is the
     * order the LoginView branch casts them back.
     */
    constructor(
        loginState: LoginState,
        event: (LoginAction) -> Unit,
        onLoginSuccess: () -> Unit,
        changed: Int
    ) : this(
        loginState,
        onLoginSuccess,
        event,
        changed,
        kind = 3
    )
}
