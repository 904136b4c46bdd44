package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.callComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

// Adapter: IconKt.Icon(painter, contentDescription, modifier, tint as a packed Long); the last
// Int is the default mask.
object n_2 {
    @JvmStatic
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        composer.callComposable {
            Icon(
                painter, contentDescription,
                if (default and 4 != 0) Modifier else modifier!!,
                if (default and 8 != 0) LocalContentColor.current else Color(tint.toULong())
            )
        }
}
