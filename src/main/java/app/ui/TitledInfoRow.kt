/*
 * A single 48dp settings-style row with the title on the left and a value pushed to the right
 * edge. An optional hairline divider below it lets stacked rows separate themselves.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The app's info row: title on the left, value on the right. */
@Composable
fun TitledInfoRow(title: String, showDivider: Boolean = false, value: String, color: Color = Color(0xFF657181)) {
    Column(Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().height(48.dp).padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = title, style = TextStyle(color = Color(0xFF121725), fontSize = 14.sp))
            // The weighted Spacer takes all free width, so value sits at the right edge whatever
            // the title's length.
            Spacer(Modifier.weight(1f))
            Text(text = value, style = TextStyle(color = color, fontSize = 14.sp))
        }
        if (showDivider) {
            // A 0.5dp line inset 12dp on both sides, matching the row's text padding. The default
            // showDivider of false draws none.
            Box(Modifier.fillMaxWidth().padding(horizontal = 12.dp).height(0.5.dp).background(Color(0xFFE6EDF0)))
        }
    }
}
