package android.support.v4.media.session

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color

/** The app's info row under the other name its composable callers use (the row is i.c). */
@Composable
fun c(title: String, showDivider: Boolean = true, value: String, color: Color = Color(0xFF121725)) =
    i.c(title, showDivider, value, color.value.toLong(), currentComposer, 0, 0)
