package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Dp

// Adapter: Arrangement.spacedBy with the space in dp.
object Arrangements {
    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))

}
