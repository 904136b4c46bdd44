/*
 * Composes a Material 3 Icon on a composer held by hand, unpacking the tint colour from a Long.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.runtime.callComposable

// Adapter: Icon(painter, contentDescription, modifier, tint); tint packed, bit n of
// [default] leaves argument n to its default.
object IconCalls {
    @JvmStatic
    fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) {
        // Bit 4 or a null modifier gives Modifier. Bit 8 gives LocalContentColor.current, which is
        // read inside the lambda because a composition local can only be read during composition.
        val content: @Composable () -> Unit = {
            Icon(
                painter = painter,
                contentDescription = contentDescription,
                modifier = if (default and 4 == 0 && modifier != null) modifier else Modifier,
                tint = if (default and 8 == 0) Color(tint.toULong()) else LocalContentColor.current,
            )
        }
        // The lambda runs on the given composer, with 0 as the changed value.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

}
