package org.slf4j.helpers

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drabeto.common.IconResources

/** The app's title bar (R8 filed it under this library name): back arrow and centred title. */
object d_2 {
    @Composable
    fun a(title: String, onBack: () -> Unit) {
        Box(Modifier.fillMaxWidth().height(44.dp)) {
            Image(
                painter = painterResource(IconResources.icon_back),
                contentDescription = "back",
                modifier = Modifier.align(Alignment.CenterStart).padding(start = 12.dp).size(24.dp).clickable(onClick = onBack),
            )
            Text(
                text = title,
                modifier = Modifier.align(Alignment.Center),
                style = TextStyle(color = Color(0xFF121725), fontSize = 17.sp, fontWeight = FontWeight.Medium),
            )
        }
    }

    /** The same bar for callers that drive the Composer by hand. */
    @JvmName("aByHand")
    fun a(title: String, onBack: () -> Unit, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { a(title, onBack) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
