/*
 * Wraps a MainState and event callback as a two-argument function that renders SelectNodeHint when
 * kind is 0 and VpnConnectPanel for any other kind, passing the stored flags with their lowest bit
 * set.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import app.vpn.AppHelpers
import com.drabeto.app.ui.main.viewmodel.MainState

internal class ContentLambda(
    private val state: MainState,
    private val event: (Any?) -> Unit,
    private val changed: Int,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only the first argument is read, and it must be a Composer or this cast throws.
        val composer = p1 as Composer
        return when (this.kind) {
            0 -> invokeComposable(
                composer,
                changed or 1
            ) {
                AppHelpers.SelectNodeHint(
                    state,
                    event
                )
            }

            else -> invokeComposable(composer, changed or 1) { AppHelpers.VpnConnectPanel(state, event) }
        }
    }
}
