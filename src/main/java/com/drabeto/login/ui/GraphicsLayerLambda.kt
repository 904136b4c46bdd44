/*
 * Sets the given alpha on a graphics layer; any kind other than 0 also rotates the layer by -1
 * degree about the z axis.
 */
package com.drabeto.login.ui

import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerLambda(
    val kind: Int,
    val alpha: Float,
) :
    Function1<GraphicsLayerScope, Unit> {

    override fun invoke(scope: GraphicsLayerScope) {
        when (kind) {
            0 -> scope.alpha = alpha
            else -> {
                scope.alpha = alpha
                scope.rotationZ = -1f
            }
        }
    }

}
