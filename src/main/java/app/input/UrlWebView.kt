/*
 * Two full-screen composables for the app's routes. UrlWebView hosts an Android WebView built by
 * WebViewFactory that loads one URL. LogDetailScreen shows one stored log entry: a back bar that
 * finishes the hosting activity, the entry's time as a date, and its message in a scrolling area
 * below.
 */
package app.input

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.web.WebViewFactory
import com.drabeto.app.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The /common/webview page: a WebView filling the screen, loading [url]. */
@Composable
fun UrlWebView(url: String) {
    // AndroidView calls the factory only when it creates the view, and no update block is given,
    // so recomposing with a different url does not reload the existing WebView. systemBarsPadding
    // keeps the page clear of the status and navigation bars.
    AndroidView(
        factory = WebViewFactory(true, true, url, {}, {}, {}),
        modifier = Modifier.fillMaxSize().systemBarsPadding()
    )
}

/** The /app/logdetail page: title bar with Back, the log's time, then its whole message. */
@Composable
fun LogDetailScreen(logTime: Long, logMessage: String) {
    // as? yields null when the composition's context is not an Activity, and the back icon's tap
    // then does nothing.
    val activity = LocalContext.current as? Activity
    Column(modifier = Modifier.fillMaxSize().background(Color(0xFFF5F6FA)).systemBarsPadding()) {
        Row(modifier = Modifier.fillMaxWidth().height(44.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(R.drawable.icon_back),
                contentDescription = "back",
                modifier = Modifier.padding(start = 12.dp).size(24.dp).clickable { activity?.finish() },
                tint = Color(0xFF1A1D25)
            )
            Text(stringResource(R.string.app_log_details), fontSize = 18.sp, color = Color(0xFF1A1D25),
                modifier = Modifier.padding(start = 8.dp))
        }
        // logTime is epoch milliseconds, as Date(Long) takes, formatted in the default locale and
        // time zone; for example, 0 shows 1970-01-01 00:00:00 on a UTC device.
        Text(
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(logTime)),
            fontSize = 14.sp, color = Color(0xFF657181), modifier = Modifier.padding(12.dp)
        )
        // weight(1f) gives the message all the height left below the bar and time. verticalScroll
        // lets a longer message scroll, and its position is remembered across recompositions.
        Text(
            logMessage, fontSize = 12.sp, color = Color(0xFF1A1D25),
            modifier = Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 12.dp)
        )
    }
}
