/*
 * Draws a white rounded card with two title and value rows: the VPN connect time and how long the
 * connection has lasted. Both values become "--" unless the status is Connected. The duration
 * string comes ready-made from state.timerDisplay, and only the start time is formatted here.
 */
package com.drabeto.app.ui.feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drabeto.app.StringResources
import com.drabeto.app.ui.main.viewmodel.MainState
import com.drabeto.common.VpnConnectStatus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Card above the log list: when the VPN was connected and for how long ("--" while not connected). */
@Composable
fun ConnectionInfoCard(state: MainState) {
    // Any status other than Connected counts as not connected, so both rows show "--".
    val connected = state.vpnConnectStatus == VpnConnectStatus.Connected
    Column(modifier = Modifier.fillMaxWidth().padding(top = 16.dp).background(Color.White, RoundedCornerShape(8.dp))) {
        // The timestamp goes into Date, so it is taken as epoch milliseconds. It is printed in
        // 24-hour form with the default locale, and a new formatter is built on each composition.
        ConnectionInfoRow(
            stringResource(StringResources.app_connection_time),
            if (connected) SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(state.vpnConnectedTimestamp)) else "--"
        )
        ConnectionInfoRow(stringResource(StringResources.app_connection_duration), if (connected) state.timerDisplay else "--")
    }
}

@Composable
private fun ConnectionInfoRow(title: String, value: String) {
    // weight(1f) gives the title all leftover width, which pushes the value to the right edge.
    Row(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
        Text(title, fontSize = 14.sp, color = Color(0xFF1A1D25), modifier = Modifier.weight(1f))
        Text(value, fontSize = 14.sp, color = Color(0xFF657181))
    }
}
