package cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.callComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/**
 * Card content, as the (ColumnScope, composer, changed) lambda Card takes, that fills the card
 * with painter (the app icon in AppHelpers.AppItem). kind is the index of this body in the merged
 * lambda class; AppItem passes 2.
 */
class PainterContent(private val kind: Int, private val painter: Painter) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composer.callComposable {
        Image(painter, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
    }
}
