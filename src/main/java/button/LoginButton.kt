/*
 * Provides the rounded login-style button. loginButtonModifier supplies its size, shape and colour
 * from an enabled flag, and LoginButton adds the centred label and click handling. The caller
 * passes the modifier in, so the shape and colour come from whatever modifier is passed.
 */
package button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Full-width rounded button background: blue when enabled, pale blue when not. */
fun loginButtonModifier(enabled: Boolean): Modifier = Modifier
    .fillMaxWidth()
    .padding(horizontal = 24.dp)
    .height(46.dp)
    .clip(RoundedCornerShape(42.dp))
    .background(Color(if (enabled) 0xFF4692FF else 0xFFA2C8FF))

@Composable
fun LoginButton(text: String, enabled: Boolean, modifier: Modifier, onClick: () -> Unit) {
    // With enabled false, clickable ignores taps; Role.Button tells accessibility services the box
    // is a button. The enabled value passed to loginButtonModifier should match this one, so that
    // the colour agrees with whether taps register.
    Box(
        modifier = modifier.clickable(enabled = enabled, role = Role.Button, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // The label is white and centred, so it relies on the coloured background from the
        // caller's modifier.
        Text(text = text, style = TextStyle(color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.Medium))
    }
}
