package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.callComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// Adapter: merged PaddingKt (o, n), WindowInsetsPadding (p) and SpacerKt (c); dp values are
// Floats and the last Int of o and n is the default mask.
object b_2 {
    @JvmStatic
    fun o(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier = modifier.padding(
        start = Dp(if (mask and 1 != 0) 0f else start),
        top = Dp(if (mask and 2 != 0) 0f else top),
        end = Dp(if (mask and 4 != 0) 0f else end),
        bottom = Dp(if (mask and 8 != 0) 0f else bottom)
    )

    @JvmStatic
    fun n(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier = modifier.padding(
        horizontal = Dp(if (mask and 1 != 0) 0f else horizontal),
        vertical = Dp(if (mask and 2 != 0) 0f else vertical)
    )

    @JvmStatic
    fun p(modifier: Modifier): Modifier = modifier.statusBarsPadding()

    @JvmStatic
    fun c(composer: Composer, modifier: Modifier) = composer.callComposable { Spacer(modifier) }
}
