/*
 * Shows the settings body inside a modal bottom sheet whose visibility follows
 * settingsState.showBottomSheet. The view model's dispatch is passed down as the event callback.
 * The sheet holds a log-out button and a cancel button. Cancelling, swiping or tapping the scrim
 * sends ShowBottomSheet(false), which keeps the state and the sheet in step.
 */
package com.drabeto.app.ui.setting

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.settings.screen.SettingsContent
import com.drabeto.app.ui.setting.viewmodel.SettingIntent
import com.drabeto.app.ui.setting.viewmodel.SettingsState
import com.drabeto.app.ui.setting.viewmodel.SettingsViewModel
import com.drabeto.app.ui.setting.viewmodel.ShowBottomSheet

/** The settings screen (its callers also say SettingsScreen): the sheet around the settings body. */
@Composable
fun SettingsView(viewModel: SettingsViewModel) {
    // The current state value and dispatch are the only inputs passed down.
    SettingsSheet(viewModel.state.value, viewModel::dispatch)
}

/** The settings body (SettingsContent) under the log-out confirmation sheet. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SettingsSheet(settingsState: SettingsState, event: (SettingIntent) -> Unit) {
    // A swipe or scrim tap hides the sheet; reporting it keeps showBottomSheet in step.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { value ->
            if (value == ModalBottomSheetValue.Hidden) event(ShowBottomSheet(false))
            true
        }
    )
    // This scope belongs to the composition and is handed to LogoutEventLauncher. Anything
    // launched in it is cancelled when SettingsSheet leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // The effect is keyed on showBottomSheet. Each change restarts it and cancels an animation
    // still running for the previous value.
    LaunchedEffect(settingsState.showBottomSheet) {
        // animateSettingsSheet receives the whole state together with the sheet state.
        animateSettingsSheet(settingsState, sheetState)
    }
    // The sheet content is the two buttons. The trailing lambda is the screen body drawn
    // underneath.
    ModalBottomSheetLayout(
        sheetContent = {
            Column(modifier = Modifier.imePadding()) {
                // The log-out click goes through LogoutEventLauncher, which holds both the
                // coroutine scope and the event sink.
                Button(
                    onClick = LogoutEventLauncher(coroutineScope, event),
                    modifier = Modifier.fillMaxWidth(),
                    shape = RectangleShape,
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
                    content = SettingsButtonContent.LOGOUT_BUTTON,
                )
                // An 8dp band separates log-out from cancel.
                Divider(color = Color(0xFFE6EDF0), thickness = 8.dp)
                // Cancel does not hide the sheet directly. It sends ShowBottomSheet(false), and
                // that change restarts the effect above.
                Button(
                    onClick = { event(ShowBottomSheet(false)) },
                    modifier = Modifier.fillMaxWidth(),
                    shape = RectangleShape,
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
                    content = SettingsButtonContent.CANCEL_BUTTON,
                )
            }
        },
        sheetState = sheetState,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.White,
    ) {
        // The body is the hand-driven SettingsContent (any kind above 4), sending through event.
        val body = remember(event) { SettingsContent(5, event) }
        // remember(event) keeps one SettingsContent instance until event changes. That instance is
        // called by hand with the current composer and 0 as changed flags.
        body(currentComposer, 0)
    }
}
