@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package composables

import androidx.compose.ui.unit.sp

// n.sp, packed as the library packs a TextUnit.
object TextUnits {
    @JvmStatic
    fun sp(value: Int): Long = (1L shl 32) or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)

}
