@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

// Adapter: TextStyle's defaults constructor as R8 reduced it (color, fontSize, fontWeight, ...,
// mask); the remaining arguments are constants and every call leaves them to their defaults.
fun packedTextStyle(color: Long, fontSize: Long, fontWeight: FontWeight?, unused1: Long, unused2: Int, unused3: Long, mask: Int): TextStyle =
    TextStyle(
        color = if (mask and 1 == 0) Color(color.toULong()) else Color.Unspecified,
        fontSize = if (mask and 2 == 0) fontSize.toTextUnit() else TextUnit.Unspecified,
        fontWeight = if (mask and 4 == 0) fontWeight else null,
    )

// A TextUnit packed as the library packs it: unit type in the high word, float bits in the low.
fun Long.toTextUnit(): TextUnit = when (this ushr 32) {
    1L -> TextUnit(Float.fromBits(toInt()), TextUnitType.Sp)
    2L -> TextUnit(Float.fromBits(toInt()), TextUnitType.Em)
    else -> TextUnit.Unspecified
}
