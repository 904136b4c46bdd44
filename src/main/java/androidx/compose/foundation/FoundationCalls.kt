/*
 * Bridges static calls that carry packed colours and default bit masks to the Compose foundation's
 * background, Image and clickable. Colours arrive as a Long and become a Color through toULong,
 * which keeps every bit. Image wraps its call in a composable lambda and runs it on the caller's
 * composer. Each clickable overload reads its own bit positions to decide which arguments fall
 * back to the library's defaults.
 */
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.runtime.callComposable
import androidx.compose.ui.semantics.Role

// Adapter: background, Image and clickable as R8 merged them.
object FoundationCalls {
    // background(color, shape), colour packed
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    // Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter); bits
    // of [default] mark the arguments left to their defaults.
    @JvmStatic
    fun Image(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
        alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, default: Int,
    ) {
        // Each argument keeps its given value only while its bit in default is clear: 4 modifier,
        // 8 alignment, 16 contentScale, 32 alpha, 64 colorFilter. A null modifier, alignment or
        // contentScale also falls back to Modifier, Alignment.Center or ContentScale.Fit. For
        // example, default 36 (4 + 32) gives Modifier and DefaultAlpha, and every other argument
        // is used as given.
        val content: @Composable () -> Unit = {
            Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = if (default and 4 == 0 && modifier != null) modifier else Modifier,
                alignment = if (default and 8 == 0 && alignment != null) alignment else Alignment.Center,
                contentScale = if (default and 16 == 0 && contentScale != null) contentScale else ContentScale.Fit,
                alpha = if (default and 32 == 0) alpha else DefaultAlpha,
                colorFilter = if (default and 64 == 0) colorFilter else null,
            )
        }
        // Casting the composable lambda to a (Composer, Int) function lets it run on the composer
        // passed in, with 0 as the changed value.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    // clickable(interactionSource, indication, enabled, onClickLabel, onClick) with R8's default mask
    @JvmStatic
    fun clickable(
        modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
        onClickLabel: String?, onClick: () -> Unit, mask: Int,
    ): Modifier = modifier.clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = if (mask and 4 == 0) enabled else true,
        onClickLabel = if (mask and 8 == 0) onClickLabel else null,
        onClick = onClick,
    )

    // clickable(enabled, onClickLabel, onClick), arguments in R8's order
    @JvmStatic
    fun clickable(mask: Int, onClick: () -> Unit, modifier: Modifier, onClickLabel: String?, enabled: Boolean): Modifier =
        modifier.clickable(
            enabled = if (mask and 1 == 0) enabled else true,
            onClickLabel = if (mask and 2 == 0) onClickLabel else null,
            onClick = onClick,
        )

}
