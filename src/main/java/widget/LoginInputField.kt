/*
 * Draws a labelled text input as a column: an optional label line, a 44dp row holding a
 * BasicTextField and an optional trailing icon, then a divider. The field is controlled, showing
 * value and reporting edits through onValueChange, so the caller must feed the new text back for
 * typing to show.
 */
package widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.StringResources

/** Titled one-line input with a hint, an optional trailing icon and a divider below. */
@Composable
fun LoginInputField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    isRequired: Boolean = false,
    singleLine: Boolean = true,
    readOnly: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    // modifier applies to the whole column, label and divider included.
    Column(modifier = modifier) {
        // A null label drops the title line; an empty string still draws an empty Text.
        if (label != null) {
            Text(
                text = buildAnnotatedString {
                    append(label)
                    // The asterisk gets its own red span with a leading space, while the label
                    // keeps the TextStyle colour.
                    if (isRequired) withStyle(SpanStyle(color = Color(0xFFF53F3F))) { append(" *") }
                },
                style = TextStyle(color = Color(0xFF121725), fontSize = 14.sp),
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth().height(44.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the field the width left after the trailing icon.
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.weight(1f),
                readOnly = readOnly,
                singleLine = singleLine,
                textStyle = TextStyle(color = Color(0xFF121725), fontSize = 15.sp),
                keyboardOptions = keyboardOptions,
                visualTransformation = visualTransformation,
                cursorBrush = SolidColor(Color(0xFF4692FF)),
                decorationBox = { innerTextField ->
                    Box(contentAlignment = Alignment.CenterStart) {
                        // Tests the raw value, not the transformed text, so a masked field shows
                        // the hint until the first character.
                        if (value.isEmpty()) {
                            Text(
                                text = stringResource(StringResources.login_input_hint),
                                style = TextStyle(color = Color(0xFFB8BBC2), fontSize = 15.sp),
                            )
                        }
                        // Drawn after the hint so the text and cursor sit on top; BasicTextField
                        // expects this to be called once.
                        innerTextField()
                    }
                },
            )
            trailingIcon?.invoke()
        }
        // A full-width 0.5dp line, not inset, drawn even when no label is shown.
        Box(Modifier.fillMaxWidth().height(0.5.dp).background(Color(0xFFE0E0E0)))
    }
}
