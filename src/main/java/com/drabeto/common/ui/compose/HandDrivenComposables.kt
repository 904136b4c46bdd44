/*
 * Lets code that holds a Composer by hand call Compose UI: each helper wraps its call in a
 * @Composable lambda and runs that under the given composer. InfoRow forwards to TitledInfoRow,
 * rebuilding a Color from a packed Long, and SettingsRow draws the private settings row; the
 * default mask swaps arguments for defaults.
 */
package com.drabeto.common.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drabeto.app.DrawableResources
import app.ui.TitledInfoRow

/**
 * painterResource and the app's info and settings rows, as the hand-driven composables call them
 * (composer last but two, bit n of the default mask leaving argument n to its default).
 */
object HandDrivenComposables {
    // painterResource(id), with the composer first
    @JvmStatic
    fun painterResource(composer: Composer, id: Int): Painter {
        // Inside the lambda the one-argument call resolves to Compose's painterResource, not to
        // this helper.
        val painter: @Composable () -> Painter = { painterResource(id) }
        // The cast lets the composable lambda run under the passed composer, with 0 as its changed
        // flags.
        @Suppress("UNCHECKED_CAST")
        return (painter as (Composer, Int) -> Painter)(composer, 0)
    }

    // The info row (TitledInfoRow), colour packed.
    @JvmStatic
    fun InfoRow(title: String, showDivider: Boolean, value: String, color: Long, composer: Composer, changed: Int, default: Int) {
        val content: @Composable () -> Unit = {
            if (default and 8 == 0) {
                // With bit 8 clear, the packed Long is reinterpreted as a ULong to rebuild the
                // Color; bit 2 set forces the divider off, so default 2 gives TitledInfoRow(title,
                // false, value, color).
                TitledInfoRow(title, default and 2 == 0 && showDivider, value, Color(color.toULong()))
            } else {
                // With bit 8 set, the colour is left out so TitledInfoRow's own default applies;
                // default 10 gives TitledInfoRow(title, false, value).
                TitledInfoRow(title, default and 2 == 0 && showDivider, value)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The app's settings row: a title and a right arrow; a tap runs [onClick]. */
    @Composable
    private fun settingsRow(title: String, showDivider: Boolean, onClick: () -> Unit) {
        // clickable comes before padding, so the 12dp side insets are part of the tap area.
        Row(
            modifier = Modifier.fillMaxWidth().height(56.dp).clickable(onClick = onClick).padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = title, style = TextStyle(color = Color(0xFF121725), fontSize = 14.sp))
            // The weighted spacer pushes the arrow to the row's end.
            Spacer(Modifier.weight(1f))
            Icon(painterResource(DrawableResources.icon_right_arrow), contentDescription = null, modifier = Modifier.size(24.dp), tint = Color.Unspecified)
        }
        // The divider is a sibling of the Row, so it sits below it only when the caller lays out
        // its children vertically.
        if (showDivider) {
            Box(Modifier.fillMaxWidth().padding(horizontal = 12.dp).height(0.5.dp).background(Color(0xFFE6EDF0)))
        }
    }

    @JvmStatic
    fun SettingsRow(title: String, showDivider: Boolean, onClick: () -> Unit, composer: Composer, changed: Int, default: Int) {
        val content: @Composable () -> Unit = { settingsRow(title, default and 2 == 0 && showDivider, onClick) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
