package android.support.v4.media.session

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.callComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drabeto.app.R

// R8-merged static holder: painterResource (W) and the app's settings row (d) and info row (c).
// The last Int of c and d is the default mask: bit 1 leaves showDivider at true, bit 3 the
// value colour at the text colour.
object i {
    @JvmStatic
    fun W(composer: Composer, id: Int): Painter = composer.callComposable { painterResource(id) }

    @JvmStatic
    fun d(title: String, showDivider: Boolean, onClick: () -> Any?, composer: Composer, changed: Int, default: Int) =
        composer.callComposable { SettingsRow(title, if (default and 2 != 0) true else showDivider) { onClick() } }

    @JvmStatic
    fun c(label: String, showDivider: Boolean, value: String, valueColor: Long, composer: Composer, changed: Int, default: Int) =
        composer.callComposable {
            InfoRow(label, if (default and 2 != 0) true else showDivider, value,
                if (default and 8 != 0) TextColor else Color(valueColor.toULong()))
        }
}

private val TextColor = Color(0xFF121725)

/** A row with a title and a right arrow that runs onClick; a divider below unless it is last. */
@Composable
private fun SettingsRow(title: String, showDivider: Boolean, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Row(Modifier.fillMaxWidth().height(52.dp).padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.weight(1f), color = TextColor, fontSize = 14.sp)
            Icon(painterResource(R.drawable.icon_right_arrow), null, Modifier.size(24.dp), tint = Color.Unspecified)
        }
        RowDivider(showDivider)
    }
}

/** A row with a label and its value at the end; a divider below unless it is last. */
@Composable
private fun InfoRow(label: String, showDivider: Boolean, value: String, valueColor: Color) {
    Column(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().height(52.dp).padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f), color = TextColor, fontSize = 14.sp)
            Text(value, color = valueColor, fontSize = 14.sp)
        }
        RowDivider(showDivider)
    }
}

@Composable
private fun RowDivider(show: Boolean) {
    if (show) {
        Box(Modifier.padding(horizontal = 12.dp).fillMaxWidth().height(0.5.dp).background(Color(0xFFE0E0E0)))
    }
}
