package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.callComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role

// Adapter: merged BackgroundKt (d), ImageKt (b) and ClickableKt (f); colours are packed Longs and
// the last Int of b and f is the default mask.
object d_2 {
    @JvmStatic
    fun d(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    @JvmStatic
    fun b(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?,
        contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, default: Int
    ) = composer.callComposable {
        Image(
            painter, contentDescription,
            if (default and 4 != 0) Modifier else modifier!!,
            if (default and 8 != 0) Alignment.Center else alignment!!,
            if (default and 16 != 0) ContentScale.Fit else contentScale!!,
            if (default and 32 != 0) DefaultAlpha else alpha,
            if (default and 64 != 0) null else colorFilter
        )
    }

    @JvmStatic
    fun f(
        modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
        role: Role?, onClick: () -> Any?, mask: Int
    ): Modifier = modifier.clickable(
        interactionSource, indication,
        enabled = if (mask and 4 != 0) true else enabled,
        role = if (mask and 16 != 0) null else role,
        onClick = { onClick() }
    )
}
