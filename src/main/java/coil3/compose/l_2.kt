package coil3.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.callComposable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

// Adapter: SingletonAsyncImagePainterKt (a = rememberAsyncImagePainter(model, placeholder, error,
// contentScale)).
object l_2 {
    @JvmStatic
    fun a(model: Any?, placeholder: Painter?, error: Painter?, contentScale: ContentScale, composer: Composer): AsyncImagePainter =
        composer.callComposable {
            rememberAsyncImagePainter(model, placeholder = placeholder, error = error, contentScale = contentScale)
        }
}
