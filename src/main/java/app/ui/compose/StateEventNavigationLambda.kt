/*
 * Binds a MainState, an event callback and a NavHostController to one of three screens and renders
 * it with the Composer given as the first argument: HomeScreen for kind 0, AppListScreen for kind
 * 1 and LogsScreen for any other kind.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.vpn.AppHelpers
import app.ui.support.UiSupport
import com.drabeto.app.ui.main.viewmodel.MainState

internal class StateEventNavigationLambda(
    private val state: MainState,
    private val event: (Any?) -> Unit,
    private val navController: NavHostController,
    private val changed: Int,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        return when (this.kind) {
            0 -> invokeComposable(composer, changed or 1) {
                AppHelpers.HomeScreen(
                    state,
                    event,
                    navController
                )
            }

            // The app-list and logs branches take the composer and flags as arguments instead of
            // going through invokeComposable, and return whatever those calls return.
            1 -> app.util.AppHelpers.AppListScreen(
                state,
                event,
                navController,
                composer,
                this.changed or 1
            )

            else -> UiSupport.LogsScreen(
                state,
                event,
                navController,
                composer,
                this.changed or 1
            )
        }
    }
}
