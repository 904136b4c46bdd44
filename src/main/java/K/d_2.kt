@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package K

import androidx.compose.ui.unit.sp

// Adapter: TextUnitKt (D = n.sp, as the packed Long value).
object d_2 {
    @JvmStatic
    fun D(value: Int): Long = value.sp.packedValue
}
