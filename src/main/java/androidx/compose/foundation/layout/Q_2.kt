package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp

// Adapter: SizeKt (c = fillMaxSize() and fillMaxWidth(fraction), d = height, g = size, h = size(w, h)).
object Q_2 {
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun d(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun g(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun h(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

    @JvmStatic fun j(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

    @JvmStatic fun k(modifier: Modifier, max: Float): Modifier = modifier.widthIn(max = Dp(max))

    @JvmStatic fun l(modifier: Modifier): Modifier = modifier.wrapContentHeight()

}
