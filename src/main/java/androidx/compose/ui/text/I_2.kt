@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

// Adapter: TextStyle and its R8-reduced constructor (color, fontSize, fontWeight, three dropped
// constants, default mask); colours and text units are packed Long values.
typealias I_2 = TextStyle

fun I_2(color: Long, fontSize: Long, fontWeight: FontWeight?, unused1: Long, unused2: Int, unused3: Long, mask: Int) =
    TextStyle(
        color = if (mask and 1 != 0) Color.Unspecified else Color(color.toULong()),
        fontSize = if (mask and 2 != 0) TextUnit.Unspecified else TextUnit(fontSize),
        fontWeight = if (mask and 4 != 0) null else fontWeight
    )
