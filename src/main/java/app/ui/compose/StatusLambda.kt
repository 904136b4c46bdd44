package app.ui.compose

import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.l_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.input.UrlWebViewKt
import app.vpn.AppHelpers

/**
 * Kind 0 draws the wave background and any other value the loading status; p2 is never read.
 */
internal class StatusLambda(private val changed: Int, private val kind: Int) : Function2<Any?, Any?, Any?> {
    private val scope: k_2 = l_2.b
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        return when (this.kind) {
            0 -> AppHelpers.WaveBackground(composer, updateChangedFlags(changed or 1))
            else -> UrlWebViewKt.LoadingStatus(composer, updateChangedFlags(changed or 1))
        }
    }
}
