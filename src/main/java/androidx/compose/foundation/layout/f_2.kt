package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Dp

// Adapter: Arrangement values by their obfuscated letters; g = spacedBy(dp).
object f_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Vertical = Arrangement.Top
    @JvmField val d: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly

    @JvmStatic
    fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))
}
