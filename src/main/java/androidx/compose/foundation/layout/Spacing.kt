/*
 * Turns Float spacing into dp padding and composes Spacer on a composer held by hand. In both
 * padding overloads, a set mask bit replaces that side with 0 dp instead of the value passed in.
 */
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.callComposable
import androidx.compose.ui.unit.Dp

// Adapter: padding, Spacer and statusBarsPadding as R8 merged them; padding masks mark
// the sides left at 0.
object Spacing {
    /**
     * Bits 1, 2, 4 and 8 stand for start, top, end and bottom. For example, mask 5 zeroes start
     * and end and keeps the given top and bottom.
     */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier = modifier.padding(
        start = if (mask and 1 == 0) start.dp else 0.dp,
        top = if (mask and 2 == 0) top.dp else 0.dp,
        end = if (mask and 4 == 0) end.dp else 0.dp,
        bottom = if (mask and 8 == 0) bottom.dp else 0.dp,
    )

    /**
     * Bit 1 zeroes the horizontal padding and bit 2 zeroes the vertical padding.
     */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier = modifier.padding(
        horizontal = if (mask and 1 == 0) horizontal.dp else 0.dp,
        vertical = if (mask and 2 == 0) vertical.dp else 0.dp,
    )

    /**
     * Appends the status-bar inset padding to the given modifier.
     */
    @JvmStatic
    fun statusBarsPadding(modifier: Modifier): Modifier = modifier.statusBarsPadding()

    // Spacer(modifier), arguments in R8's order
    @JvmStatic
    fun Spacer(composer: Composer, modifier: Modifier) {
        // The Spacer call is wrapped in a lambda so that it can be run on the composer passed in.
        val content: @Composable () -> Unit = { Spacer(modifier) }
        // The composable lambda is invoked as a (Composer, Int) function, with 0 as the changed
        // value.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

}
