/*
 * Lets code that drives a Composer by hand get coil's remembered async image painter.
 */
package coil3.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.runtime.callComposable

// Adapter: rememberAsyncImagePainter(model, placeholder, error, contentScale).
object AsyncImagePainters {
    @JvmStatic
    fun rememberAsyncImagePainter(model: Any?, placeholder: Painter?, error: Painter?, contentScale: ContentScale, composer: Composer): AsyncImagePainter {
        val painter: @Composable () -> AsyncImagePainter = {
            rememberAsyncImagePainter(model, placeholder = placeholder, error = error, contentScale = contentScale)
        }
        // The named arguments select coil's composable overload, not this function, and that
        // overload runs with changed flags 0.
        @Suppress("UNCHECKED_CAST")
        return (painter as (Composer, Int) -> AsyncImagePainter)(composer, 0)
    }

}
