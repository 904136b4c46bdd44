/*
 * Composes a Material 3 Text from a flat argument list. Colours and text units arrive as packed
 * Longs, and fontStyle and textAlign arrive as Any. A bit set in default replaces argument n with
 * its library default. toTextUnit decodes the units: a high word of 1 gives sp, 2 gives em, and
 * anything else gives Unspecified.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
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
import androidx.compose.ui.text.toTextUnit
import androidx.compose.ui.unit.TextUnit
import androidx.compose.runtime.callComposable

// Adapter: Text with R8's argument list; colours and sizes packed, bit n of
// [default] leaves argument n to its default.
object TextCalls {
    /**
     * changed and changed1 are part of the signature but are not passed on; the lambda below runs
     * with 0 as the changed value.
     */
    @JvmStatic
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        // Returns true when argument bit is clear, meaning the caller supplied that argument. For
        // example, default 6 makes given(1) and given(2) false.
        fun given(bit: Int) = default and (1 shl bit) == 0
        // A missing or null modifier gives Modifier, and a missing or null style gives
        // LocalTextStyle.current. overflow becomes Ellipsis for 2 and Visible for 3. Any other
        // value, or a set bit 11, gives Clip. fontStyle and textAlign are cast from Any?, so an
        // object of another type throws a ClassCastException.
        val content: @Composable () -> Unit = {
            Text(
                text = text,
                modifier = if (given(1) && modifier != null) modifier else Modifier,
                color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
                fontSize = if (given(3)) fontSize.toTextUnit() else TextUnit.Unspecified,
                fontStyle = if (given(4)) fontStyle as FontStyle? else null,
                fontWeight = if (given(5)) fontWeight else null,
                fontFamily = if (given(6)) fontFamily else null,
                letterSpacing = if (given(7)) letterSpacing.toTextUnit() else TextUnit.Unspecified,
                textDecoration = if (given(8)) textDecoration else null,
                textAlign = if (given(9)) textAlign as TextAlign? else null,
                lineHeight = if (given(10)) lineHeight.toTextUnit() else TextUnit.Unspecified,
                overflow = if (given(11) && overflow == 2) TextOverflow.Ellipsis else if (given(11) && overflow == 3) TextOverflow.Visible else TextOverflow.Clip,
                softWrap = if (given(12)) softWrap else true,
                maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
                minLines = if (given(14)) minLines else 1,
                onTextLayout = if (given(15)) onTextLayout else null,
                style = if (given(16) && style != null) style else LocalTextStyle.current,
            )
        }
        // The lambda runs on the given composer with 0 as the changed value.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

}
