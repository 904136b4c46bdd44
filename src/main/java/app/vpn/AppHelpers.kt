/*
 * Draws the VPN home screen: a map image behind a column holding the node picker row, the connect
 * button panel and the traffic and quality panel. The panels read their figures from MainState,
 * but the node row reads the current server from AppManager.userInfoState. Every tap goes out as a
 * MainEvent (NodeListClick, ConnectClick, DisconnectClick or NetworkInfoClick) through the single
 * event callback, so the view model decides what happens. The status decides which button images,
 * label, timer and disconnect link appear.
 */
package app.vpn

import app.ui.support.UiSupport
import com.drabeto.app.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.drabeto.app.DrawableResources
import com.drabeto.app.StringResources
import com.drabeto.app.ui.main.viewmodel.ConnectClick
import com.drabeto.app.ui.main.viewmodel.DisconnectClick
import com.drabeto.app.ui.main.viewmodel.MainEvent
import com.drabeto.app.ui.main.viewmodel.MainState
import com.drabeto.app.ui.main.viewmodel.NetworkInfoClick
import com.drabeto.app.ui.main.viewmodel.NodeListClick
import com.drabeto.common.AppManager
import com.drabeto.common.VpnConnectStatus

object AppHelpers {
    /**
     * Shared palette: textDark for values and titles, textGrey for labels and secondary figures,
     * blue for the disconnect link.
     */
    private val textDark = Color(0xFF121725)

    private val textGrey = Color(0xFF657181)

    private val blue = Color(0xFF4692FF)

    @Composable
    fun HomeScreen(state: MainState, event: (MainEvent) -> Unit, navController: NavHostController) {
        // WaveBackground is drawn first, so the Column sits over it. The map has no
        // statusBarsPadding and so reaches the top edge, while the content starts below the status
        // bar.
        Box(Modifier.fillMaxSize().background(Color(0xFFF4F6FA))) {
            WaveBackground()
            Column(
                Modifier.fillMaxSize().statusBarsPadding().padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(Modifier.height(16.dp))
                SelectNodeHint(state, event)
                Spacer(Modifier.height(32.dp))
                VpnConnectPanel(state, event)
                Spacer(Modifier.height(32.dp))
                StatsPanel(state, event)
            }
        }
    }

    /** The node row: the selected node's name, or the hint to pick one; a tap opens the node list. */
    @Composable
    fun SelectNodeHint(state: MainState, event: (MainEvent) -> Unit) {
        // With no server this is null, the hint text replaces the name, and the delay is left out.
        val server = AppManager.userInfoState.value
        Row(
            Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(8.dp))
                .clickable { event(NodeListClick) }.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(stringResource(StringResources.app_node), style = TextStyle(color = textGrey, fontSize = 14.sp))
            Spacer(Modifier.width(12.dp))
            Text(
                server?.name ?: stringResource(StringResources.app_select_node_hint),
                modifier = Modifier.weight(1f),
                style = TextStyle(color = textDark, fontSize = 15.sp, fontWeight = FontWeight.Medium),
            )
            // The delay appears only when it is zero or more, so a negative value hides it; for
            // example, 35 shows "35ms".
            if (server != null && server.delay >= 0) {
                Text("${server.delay}ms", style = TextStyle(color = textGrey, fontSize = 13.sp))
            }
            Icon(painterResource(DrawableResources.icon_right_arrow), null, Modifier.size(24.dp), tint = Color.Unspecified)
        }
    }

    /** The connect button (ConnectClick; a second tap while connecting or connected stops), its state text and the elapsed time. */
    @Composable
    fun VpnConnectPanel(state: MainState, event: (MainEvent) -> Unit) {
        val status = state.vpnConnectStatus
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
          // Only this inner Column takes taps, so the button images and status text send
          // ConnectClick. The timer and disconnect link below sit outside it and don't send
          // ConnectClick.
          Column(Modifier.clickable { event(ConnectClick) }, horizontalAlignment = Alignment.CenterHorizontally) {
            Box(Modifier.size(180.dp), contentAlignment = Alignment.Center) {
                // Only Connected switches the ring to the connected image; Connecting keeps the
                // unconnected one.
                Image(
                    painterResource(
                        if (status == VpnConnectStatus.Connected) DrawableResources.img_bg_connect_btn_connected
                        else DrawableResources.img_bg_connect_btn_unconnected
                    ),
                    null,
                    Modifier.fillMaxSize(),
                )
                // Only Connecting swaps the centre icon; Connected and Unconnected share the same
                // one.
                Image(
                    painterResource(
                        if (status == VpnConnectStatus.Connecting) DrawableResources.icon_click_connecting
                        else DrawableResources.icon_click_connect
                    ),
                    null,
                    Modifier.size(56.dp),
                )
            }
            Spacer(Modifier.height(12.dp))
            Text(
                stringResource(
                    when (status) {
                        // As an expression, this when must cover every VpnConnectStatus value
                        // because it has no else, so a new status needs its own text here.
                        VpnConnectStatus.Unconnected -> StringResources.app_click_to_connect
                        VpnConnectStatus.Connecting -> StringResources.app_connecting
                        VpnConnectStatus.Connected -> StringResources.app_connected
                    }
                ),
                style = TextStyle(color = textDark, fontSize = 17.sp, fontWeight = FontWeight.Medium),
            )
          }
            // The timer text and disconnect link appear only while Connected.
            if (status == VpnConnectStatus.Connected) {
                Text(state.timerDisplay, style = TextStyle(color = textGrey, fontSize = 14.sp))
                // clickable precedes padding, so the 8dp padding is part of the touch area.
                Text(
                    stringResource(StringResources.app_disconnect),
                    modifier = Modifier.clickable { event(DisconnectClick) }.padding(8.dp),
                    style = TextStyle(color = blue, fontSize = 14.sp),
                )
            }
        }
    }

    /** Traffic, latency, jitter and loss of the connection; the network info entry (NetworkInfoClick). */
    @Composable
    fun StatsPanel(state: MainState, event: (MainEvent) -> Unit) {
        Column(Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(8.dp)).padding(vertical = 12.dp)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                // Byte counts arrive already formatted in MainState and are shown as given.
                Figure(DrawableResources.icon_upstream, StringResources.app_upstream, state.uploadBytesDisplay)
                Figure(DrawableResources.icon_downstream, StringResources.app_downstream, state.downloadBytesDisplay)
            }
            Spacer(Modifier.height(12.dp))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                // Delay and jitter are raw numbers that get "ms" appended here, while loss is
                // shown as MainState gives it.
                Figure(DrawableResources.icon_latency, StringResources.app_latency, "${state.currentDelay}ms")
                Figure(DrawableResources.icon_jitter, StringResources.app_jitter, "${state.currentJitter}ms")
                Figure(DrawableResources.icon_packet_loss, StringResources.app_packet_loss, state.currentLoss)
            }
            Spacer(Modifier.height(12.dp))
            // clickable comes before padding, so the whole row, padding included, sends
            // NetworkInfoClick.
            Row(
                Modifier.fillMaxWidth().clickable { event(NetworkInfoClick) }.padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(painterResource(DrawableResources.icon_node_info), null, Modifier.size(20.dp), tint = Color.Unspecified)
                Spacer(Modifier.width(8.dp))
                Text(stringResource(StringResources.app_network_info), Modifier.weight(1f), style = TextStyle(color = textDark, fontSize = 14.sp))
                Icon(painterResource(DrawableResources.icon_right_arrow), null, Modifier.size(24.dp), tint = Color.Unspecified)
            }
        }
    }

    /**
     * icon and label are resource ids, resolved here through painterResource and stringResource.
     */
    @Composable
    private fun Figure(icon: Int, label: Int, value: String) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(painterResource(icon), null, Modifier.size(16.dp), tint = Color.Unspecified)
                Spacer(Modifier.width(4.dp))
                Text(stringResource(label), style = TextStyle(color = textGrey, fontSize = 12.sp))
            }
            Text(value, style = TextStyle(color = textDark, fontSize = 15.sp, fontWeight = FontWeight.Medium))
        }
    }

    @Composable
    fun WaveBackground() {
        // Crop fills the full width and a 300dp height, trimming the image rather than leaving
        // gaps.
        Image(
            painterResource(DrawableResources.img_world_map),
            null,
            Modifier.fillMaxWidth().height(300.dp),
            contentScale = ContentScale.Crop,
        )
    }

}
