/*
 * Turns plain Float sizes into Dp and appends size modifiers to a given Modifier.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp

// Adapter: the size modifiers, sizes in dp.
object Sizes {
    /**
     * Built once from an empty Modifier, so it starts a new chain rather than extending a caller's
     * one.
     */
    @JvmField
    val fillMaxSize: Modifier = Modifier.fillMaxSize()

    /**
     * The fraction is passed through unchanged; 1f fills the whole available width.
     */
    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /**
     * The Float is read as dp, so 48f becomes 48.dp.
     */
    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /**
     * Sets the same dp value for both width and height.
     */
    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /**
     * The width and height are given separately, both in dp.
     */
    @JvmStatic
    fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

    /**
     * Dp(width) gives the same value that width.dp would.
     */
    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

    /**
     * Only the upper bound is set; the minimum keeps the library's default.
     */
    @JvmStatic fun widthIn(modifier: Modifier, max: Float): Modifier = modifier.widthIn(max = Dp(max))

    /**
     * Appended to the given modifier with the library's default alignment and unbounded flag.
     */
    @JvmStatic fun wrapContentHeight(modifier: Modifier): Modifier = modifier.wrapContentHeight()

}
