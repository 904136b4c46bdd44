/*
 * These composables draw the feedback input, a forget-password button and a VPN connection card.
 * Each reads one state object and hands user actions back through callbacks, so none of them
 * changes state itself. The connection card works out its time and duration text from MainState
 * each time it composes.
 */
package com.drabeto.app.ui.feedback

import app.ui.TitledInfoRow
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drabeto.app.StringResources
import com.drabeto.app.ui.feedback.viewmodel.FeedbackState
import com.drabeto.app.ui.forget_pwd.viewmodel.ForgetPwdState
import com.drabeto.app.ui.main.viewmodel.MainState
import com.drabeto.common.VpnConnectStatus
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.compose.ui.res.stringResource
import com.drabeto.app.R

/**
 * The field keeps no text of its own. It shows feedbackState.content and passes each edit to
 * onValueChange, so the text changes only after the caller updates the state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedbackContent(feedbackState: FeedbackState, onValueChange: (String) -> Unit) {
	// DecorationBox gets the same value, so the placeholder shows only while content is empty. The
	// transparent indicator colors hide the underline whether the field is focused, unfocused or
	// disabled.
	BasicTextField(
		value = feedbackState.content,
		onValueChange = onValueChange,
		decorationBox = { innerTextField ->
			TextFieldDefaults.DecorationBox(
				value = feedbackState.content,
				innerTextField = innerTextField,
				enabled = true,
				singleLine = false,
				visualTransformation = VisualTransformation.None,
				interactionSource = remember { MutableInteractionSource() },
				placeholder = {
					val placeholder = stringResource(R.string.app_please_enter_feedback_information)
					Text(text = placeholder)
				},
				colors = TextFieldDefaults.colors(
					focusedIndicatorColor = Color.Transparent,
					unfocusedIndicatorColor = Color.Transparent,
					disabledIndicatorColor = Color.Transparent,
				),
				contentPadding = PaddingValues(12.dp),
			)
		},
	)
}

@Composable
fun ForgetPwdButton(state: ForgetPwdState, onClick: () -> Unit) {
	OutlinedButton(onClick = onClick) {
		// Only the text color reflects enableSendEmailCode; the click handler is passed on either way.
		Text(
			text = state.sendEmailCodeDesc,
			style = TextStyle(
				color = Color(if (state.enableSendEmailCode) 0xFF657181 else 0xFFCCD0D6),
				fontSize = 14.sp,
				fontWeight = FontWeight.Medium,
			),
		)
	}
}

/**
 * Shows when the VPN was connected and how long the connection has lasted.
 */
fun LazyListScope.connectionInfoItem(mainState: MainState) {
	// Both rows show "--" unless vpnConnectStatus is Connected, so vpnConnectedTimestamp is read
	// only for a live connection.
	item {
		Column(
			modifier = Modifier
				.fillMaxWidth()
				.background(Color.White, RoundedCornerShape(8.dp))
		) {
			val timeTitle = stringResource(StringResources.app_connection_time)
			val connectTime = mainState.vpnConnectedTimestamp
			val timeText = if (mainState.vpnConnectStatus == VpnConnectStatus.Connected) {
				SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(connectTime))
			} else {
				"--"
			}
			TitledInfoRow(timeTitle, value = timeText, color = Color(0xFF657181))

			val durationTitle = stringResource(StringResources.app_connection_duration)
			val durationText = if (mainState.vpnConnectStatus == VpnConnectStatus.Connected) {
				// The current time is read during composition and nothing here starts a timer, so
				// the duration changes only when this item recomposes.
				val elapsed = System.currentTimeMillis() - connectTime
				val format: NumberFormat = DecimalFormat("00")
				// For example, 3,725,000 ms gives 3,725 s, so hours "01", minutes 125/60 gives
				// "02", seconds "05", and the text is "01:02:05". At 125 s the text is "02:05".
				val seconds = elapsed / 1000
				// Hours are only shown once the connection has lasted at least an hour
				var hours: String? = null
				if (seconds >= 3600L) {
					// DecimalFormat("00") pads to two digits but does not cap them, so 100 hours
					// shows as "100".
					hours = format.format(seconds / 3600)
				}
				val minutes = format.format(seconds % 3600 / 60)
				val secs = format.format(seconds % 60)
				hours?.let { "$it:$minutes:$secs" } ?: "$minutes:$secs"
			} else {
				"--"
			}
			TitledInfoRow(durationTitle, false, durationText, Color(0xFF657181))
		}
	}
}
