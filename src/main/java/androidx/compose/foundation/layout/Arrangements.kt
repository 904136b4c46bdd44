package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Dp

// Adapter: Arrangement.
object Arrangements {
    @JvmField
    val Start: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val Top: Arrangement.Vertical = Arrangement.Top

    @JvmField
    val Center: Arrangement.HorizontalOrVertical = Arrangement.Center

    @JvmField val SpaceEvenly: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly

    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))

}
