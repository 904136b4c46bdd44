package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

// Adapter: ButtonDefaults (a = the object; a(containerColor) = buttonColors(containerColor)).
object b_2 {
    @JvmField
    val a: ButtonDefaults = ButtonDefaults

    @JvmStatic
    fun a(containerColor: Long, composer: Composer): ButtonColors {
        val colors: @Composable () -> ButtonColors = { ButtonDefaults.buttonColors(containerColor = Color(containerColor.toULong())) }
        @Suppress("UNCHECKED_CAST")
        return (colors as (Composer, Int) -> ButtonColors)(composer, 0)
    }
}
