@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package K

import androidx.compose.ui.unit.sp

// Adapter: TextUnitKt (D = n.sp), packed as the library packs a TextUnit.
object d_2 {
    @JvmStatic
    fun D(value: Int): Long = (1L shl 32) or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)

}
