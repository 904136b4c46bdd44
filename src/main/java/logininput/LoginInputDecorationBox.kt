package logininput

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.callComposable
import androidx.compose.runtime.composableAs
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.sp

/**
 * Decoration box of UiSupport.LoginInputField, as the (innerTextField, composer, changed) lambda
 * the field hands to BasicTextField: leading icon and label, then the text field with the hint
 * shown while the text is empty, then the trailing icon. Icons and label are composable lambdas
 * or null.
 */
class LoginInputDecorationBox(
    private val editText: String,
    private val enabled: Boolean,
    private val singleLine: Boolean,
    private val visualTransformation: VisualTransformation?,
    private val leadingIcon: Any?,
    private val label: Any?,
    private val trailingIcon: Any?,
    private val hint: String?
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(innerTextField: Any?, composer: Composer, changed: Int) = composer.callComposable {
        Decoration(editText, hint, composableAs(leadingIcon), composableAs(label), composableAs(trailingIcon), composableAs(innerTextField))
    }
}

@Composable
private fun Decoration(
    editText: String,
    hint: String?,
    leadingIcon: (@Composable () -> Unit)?,
    label: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    innerTextField: @Composable () -> Unit
) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        leadingIcon?.invoke()
        label?.invoke()
        Box(Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
            if (editText.isEmpty() && hint != null) {
                Text(hint, color = Color(0xFFA6ABB1), fontSize = 14.sp)
            }
            innerTextField()
        }
        trailingIcon?.invoke()
    }
}
