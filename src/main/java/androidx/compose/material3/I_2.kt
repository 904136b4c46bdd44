@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.callComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

// Adapter: TextKt.Text with its JVM parameters (colours and text units as packed Longs, the
// overflow as its Int) and the default mask last.
object I_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, default: Int
    ) = composer.callComposable {
        Text(
            text,
            if (default and 0x2 != 0) Modifier else modifier!!,
            if (default and 0x4 != 0) Color.Unspecified else Color(color.toULong()),
            if (default and 0x8 != 0) TextUnit.Unspecified else TextUnit(fontSize),
            if (default and 0x10 != 0) null else fontStyle as FontStyle?,
            if (default and 0x20 != 0) null else fontWeight,
            if (default and 0x40 != 0) null else fontFamily,
            if (default and 0x80 != 0) TextUnit.Unspecified else TextUnit(letterSpacing),
            if (default and 0x100 != 0) null else textDecoration,
            if (default and 0x200 != 0) null else textAlign as TextAlign?,
            if (default and 0x400 != 0) TextUnit.Unspecified else TextUnit(lineHeight),
            if (default and 0x800 != 0) TextOverflow.Clip else TextOverflow(overflow),
            if (default and 0x1000 != 0) true else softWrap,
            if (default and 0x2000 != 0) Int.MAX_VALUE else maxLines,
            if (default and 0x4000 != 0) 1 else minLines,
            if (default and 0x8000 != 0) null else onTextLayout as ((TextLayoutResult) -> Unit)?,
            if (default and 0x10000 != 0) LocalTextStyle.current else style!!
        )
    }
}
