/*
 * Holds the arguments for one TextButton call and replays them whenever the composer invokes it.
 */
package app.ui.web

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import components.TextButton

class TextButtonLambda(
    val flags: Int,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val text: String,
    val enabled: Boolean
) : (Composer, Int) -> Unit {
    /**
     * Arguments are reordered for TextButton, with text first and onClick fourth. The changed
     * argument is unused.
     */
    override fun invoke(composer: Composer, changed: Int) =
        TextButton(text, enabled, modifier, onClick, composer, updateChangedFlags(flags or 1))
}
