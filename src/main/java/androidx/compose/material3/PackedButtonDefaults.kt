/*
 * Returns Material button colours for a packed container colour, on a composer held by hand.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

// Adapter: ButtonDefaults.buttonColors(containerColor), colour packed.
object PackedButtonDefaults {
    @JvmStatic
    fun buttonColors(containerColor: Long, composer: Composer): ButtonColors {
        // Only containerColor is set; every other colour comes from the theme's button defaults.
        val colors: @Composable () -> ButtonColors = { ButtonDefaults.buttonColors(containerColor = Color(containerColor.toULong())) }
        // The lambda runs on the given composer with 0 as the changed value, and its ButtonColors
        // is returned.
        @Suppress("UNCHECKED_CAST")
        return (colors as (Composer, Int) -> ButtonColors)(composer, 0)
    }
}
