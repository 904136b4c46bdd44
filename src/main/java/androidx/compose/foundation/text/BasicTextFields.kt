/*
 * Rebuilds the String-valued BasicTextField call from a flat argument list, a defaults mask and a
 * decoration box passed as Any. The whole call runs on the caller's composer through
 * callComposable. Each set bit, from 0x4 for modifier up to 0x8000 for decorationBox, selects the
 * stated default. Any clear bit takes the argument as given.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.callComposable
import androidx.compose.runtime.composableAs
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

// Adapter: BasicTextField(String, ...); the last Int is the default mask.
object BasicTextFields {
    /**
     * For a clear bit, each argument that carries !! must be non-null, or the call throws a
     * NullPointerException. interactionSource is passed through even when it is null. The value
     * and onValueChange arguments are always used as given.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun BasicTextField(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
        textStyle: TextStyle?, keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, singleLine: Boolean,
        maxLines: Int, minLines: Int, visualTransformation: VisualTransformation?, onTextLayout: ((TextLayoutResult) -> Unit)?,
        interactionSource: MutableInteractionSource?, cursorBrush: Brush?, decorationBox: Any?,
        composer: Composer, changed: Int, changed1: Int, default: Int
    ) = composer.callComposable {
        // The default for maxLines follows the singleLine argument as passed: default 0x200 with
        // singleLine true gives 1, and with singleLine false it gives Int.MAX_VALUE. The other
        // defaults are a no-op onTextLayout, a black SolidColor cursor and a decoration box that
        // draws only the inner field. decorationBox is cast through composableAs to avoid the
        // arity check.
        BasicTextField(
            value, onValueChange,
            if (default and 0x4 != 0) Modifier else modifier!!,
            if (default and 0x8 != 0) true else enabled,
            if (default and 0x10 != 0) false else readOnly,
            if (default and 0x20 != 0) TextStyle.Default else textStyle!!,
            if (default and 0x40 != 0) KeyboardOptions.Default else keyboardOptions!!,
            if (default and 0x80 != 0) KeyboardActions.Default else keyboardActions!!,
            if (default and 0x100 != 0) false else singleLine,
            if (default and 0x200 != 0) (if (singleLine) 1 else Int.MAX_VALUE) else maxLines,
            if (default and 0x400 != 0) 1 else minLines,
            if (default and 0x800 != 0) VisualTransformation.None else visualTransformation!!,
            if (default and 0x1000 != 0) ({}) else onTextLayout!!,
            if (default and 0x2000 != 0) null else interactionSource,
            if (default and 0x4000 != 0) SolidColor(Color.Black) else cursorBrush!!,
            if (default and 0x8000 != 0) ({ inner -> inner() }) else composableAs<@Composable (@Composable () -> Unit) -> Unit>(decorationBox)
        )
    }
}
