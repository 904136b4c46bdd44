/*
 * Renders a composable that takes no arguments, using the Composer given as the first argument and
 * the stored flags with their lowest bit set: WaveBackground for kind 0 and LoadingStatus for any
 * other kind.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import app.input.LoadingStatus
import app.vpn.AppHelpers

internal class StatusLambda(private val changed: Int, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        return when (this.kind) {
            0 -> invokeComposable(composer, changed or 1) { AppHelpers.WaveBackground() }
            else -> invokeComposable(composer, changed or 1) { LoadingStatus() }
        }
    }
}
