/*
 * Holds the title bar and the network info screen that several screens share. NetworkInfoScreen
 * takes the tunnel addresses from AppManager.userInfoState, and it takes the connection status and
 * start time from the first live MainActivity's ui state. It shows the addresses as tap-to-copy
 * rows and the time and duration as plain rows. When either source is absent, the screen shows
 * empty values or "--" instead of failing. The Composer-taking TitleBar overload lets hand-driven
 * callers reach the same bar through invokeComposable.
 */
package app.ui.compose

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blankj.utilcode.util.ActivityUtils
import com.drabeto.app.DrawableResources
import com.drabeto.app.StringResources
import com.drabeto.app.ui.main.MainActivity
import com.drabeto.common.AppManager
import com.drabeto.common.IconResources
import com.drabeto.common.VpnConnectStatus
import com.kongzue.dialogx.dialogs.PopTip
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** App composables that several screens share: the title bar and the network info screen. */
object CommonScreens {
    /** The title bar: back arrow and centred title. */
    @JvmStatic
    @Composable
    fun TitleBar(title: String, onBack: () -> Unit) {
        // The Box aligns each child on its own, so the title stays centred across the whole bar
        // however wide the back icon is.
        Box(Modifier.fillMaxWidth().height(44.dp)) {
            // clickable comes after padding and size, so only the 24dp icon itself takes taps, not
            // the 12dp margin.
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
    @JvmStatic
    @JvmName("TitleBarWithComposer")
    fun TitleBar(title: String, onBack: () -> Unit, composer: Composer, changed: Int) =
        invokeComposable(composer, changed) { TitleBar(title, onBack) }

    /**
     * Network info: the tunnel's IPv4 address, subnet mask and default gateway from the last PUSH
     * (AppManager.userInfoState), each copied to the clipboard on tap, and when the connection
     * came up and how long it has lasted.
     */
    @JvmStatic
    @Composable
    fun NetworkInfoScreen() {
        // as? gives null outside an Activity, and then the back arrow's tap does nothing.
        val activity = LocalContext.current as? Activity
        // With no user info this is null, and all three address rows show an empty value.
        val server = AppManager.userInfoState.value
        // Looks for the first MainActivity among the activities ActivityUtils tracks. With none
        // open, mainState is null, connected is false, and both connection rows show "--".
        val mainState = ActivityUtils.getActivityList().filterIsInstance<MainActivity>().firstOrNull()?.uiState?.state?.value
        val connected = mainState?.vpnConnectStatus == VpnConnectStatus.Connected
        Column(Modifier.fillMaxSize().background(Color(0xFFF4F6FA)).statusBarsPadding()) {
            TitleBar(stringResource(StringResources.app_network_info)) { activity?.finish() }
            Column(Modifier.padding(12.dp).fillMaxWidth().background(Color.White, RoundedCornerShape(8.dp))) {
                CopyRow(stringResource(StringResources.app_ipv4_address), server?.devIp ?: "")
                CopyRow(stringResource(StringResources.app_ipv4_subnet_mask), server?.devMask ?: "")
                CopyRow(stringResource(StringResources.app_ipv4_default_gateway), server?.devGateway ?: "")
            }
            Column(Modifier.padding(horizontal = 12.dp).fillMaxWidth().background(Color.White, RoundedCornerShape(8.dp))) {
                // The 0L default is never formatted: it applies only when mainState is null, and
                // then connected is false.
                val connectTime = mainState?.vpnConnectedTimestamp ?: 0L
                InfoRow(
                    stringResource(StringResources.app_connection_time),
                    if (connected) SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(connectTime)) else "--",
                )
                // The elapsed time is taken from the clock at composition, so the text advances
                // only when this screen recomposes.
                InfoRow(stringResource(StringResources.app_connection_duration), if (connected) duration(System.currentTimeMillis() - connectTime) else "--")
            }
        }
    }

    /** "02:05", or "01:02:05" from an hour on (hours do not wrap). */
    private fun duration(elapsed: Long): String {
        // Integer division truncates to whole seconds; for example, 3,725,000 ms is 3725 s, which
        // gives hours 01, minutes 125/60 = 02 and seconds 05, so "01:02:05". 125,000 ms is under
        // an hour and gives "02:05", and "00" pads but never caps, so 100 hours shows "100".
        val format = DecimalFormat("00")
        val seconds = elapsed / 1000
        val hours = if (seconds >= 3600L) format.format(seconds / 3600) else null
        val minutes = format.format(seconds % 3600 / 60)
        val secs = format.format(seconds % 60)
        return hours?.let { "$it:$minutes:$secs" } ?: "$minutes:$secs"
    }

    @Composable
    private fun CopyRow(label: String, value: String) {
        // The clipboard and tip text are read here because composable lookups such as
        // stringResource cannot run inside the click lambda.
        val clipboard = LocalClipboardManager.current
        val tip = stringResource(StringResources.tip_copy_to_clipboard)
        Row(
            Modifier.fillMaxWidth().clickable {
                // Copies the value as displayed, so an empty address copies an empty string and
                // still shows the tip.
                clipboard.setText(AnnotatedString(value))
                PopTip.show(tip)
            }.padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(label, Modifier.weight(1f), style = TextStyle(color = Color(0xFF657181), fontSize = 14.sp))
            Text(value, style = TextStyle(color = Color(0xFF121725), fontSize = 14.sp))
            // Color.Unspecified draws the icon in its own colours instead of tinting it with the
            // content colour.
            Icon(painterResource(DrawableResources.icon_copy), stringResource(StringResources.app_copy), Modifier.padding(start = 8.dp).size(16.dp), tint = Color.Unspecified)
        }
    }

    @Composable
    private fun InfoRow(label: String, value: String) {
        // Same layout as CopyRow but with no click handling and no icon.
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 14.dp)) {
            Text(label, Modifier.weight(1f), style = TextStyle(color = Color(0xFF657181), fontSize = 14.sp))
            Text(value, style = TextStyle(color = Color(0xFF121725), fontSize = 14.sp))
        }
    }

}
