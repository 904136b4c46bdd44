/*
 * Draws the wrapped content, then, unless hideOverlay is true, covers its full bounds with a black
 * rounded rectangle at 60% opacity; an instance serves as a content-draw callback.
 */
package app.ui.web

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp

class HideOverlayDrawLambda(
    val hideOverlay: Boolean
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        // Content is painted first so that the overlay lands on top of it rather than under it.
        scope.drawContent()
        // When the flag is off, dim the whole content with a rounded translucent overlay
        if (!hideOverlay) {
            val color = Color.Black.copy(alpha = 0.6f)
            // Converts 42 dp with the scope's density, so at density 2.0 each corner radius is 84
            // px.
            val radius = with(scope) { 42.dp.toPx() }
            scope.drawRoundRect(
                color = color,
                topLeft = Offset.Zero,
                size = scope.size,
                cornerRadius = CornerRadius(radius, radius)
            )
        }
    }
}
