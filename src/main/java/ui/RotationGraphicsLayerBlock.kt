/*
 * Builds graphics-layer blocks from State: one turns about the Y axis with a density-scaled camera
 * distance, the other about Z.
 */
package ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

internal val RotationGraphicsLayerBlock: (State<Float>) -> GraphicsLayerScope.() -> Unit = { rotationState ->
    {
        rotationY = rotationState.value
        cameraDistance = 8 * density
    }
}

internal val RotationAngleGraphicsLayerBlock: (State<Float>) -> GraphicsLayerScope.() -> Unit = { rotationAngleState ->
    {
        rotationZ = rotationAngleState.value
    }
}
