package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// Adapter: SizeKt; dp values are Floats.
object Q_2 {
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun d(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))
    @JvmStatic fun g(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))
    @JvmStatic fun h(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(Dp(width), Dp(height))
    @JvmStatic fun j(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))
    @JvmStatic fun k(modifier: Modifier, max: Float): Modifier = modifier.widthIn(max = Dp(max))
    @JvmStatic fun l(modifier: Modifier): Modifier = modifier.wrapContentHeight()
}
