/*
 * Draws the change-password form and works as a controlled view: every field value, the error text
 * and the submit flag come from ModifyPwdState, and every edit or tap goes back out as a
 * ModifyPwdEvent. Nothing here changes the state directly, so typed text only shows once the event
 * handler produces a new state with the text in it. The first overload adapts a view model to this
 * pattern, and the second holds the layout. Only the three show/hide password flags are kept
 * locally. A success flag in the state is turned into a single ModifySuccess event.
 */
package com.drabeto.app.ui.modify_pwd

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import button.LoginButton
import button.loginButtonModifier
import com.drabeto.app.R
import com.drabeto.app.ui.modify_pwd.viewmodel.ModifyPwdEvent
import com.drabeto.app.ui.modify_pwd.viewmodel.ModifyPwdState
import com.drabeto.app.ui.modify_pwd.viewmodel.ModifyPwdViewModel
import com.drabeto.app.ui.modify_pwd.viewmodel.UpdateConfirmNewPwd
import com.drabeto.app.ui.modify_pwd.viewmodel.UpdateNewPwd
import com.drabeto.app.ui.modify_pwd.viewmodel.UpdateOldPwd
import widget.LoginInputField
import app.ui.compose.CommonScreens

/**
 * Reads the current state value and passes handleEvent as the event sink, so the stateless
 * overload never touches the view model itself.
 */
@Composable
fun ModifyPwdView(viewModel: ModifyPwdViewModel) {
    ModifyPwdView(viewModel.state.value, viewModel::handleEvent)
}

@Composable
fun ModifyPwdView(modifyPwdState: ModifyPwdState, event: (ModifyPwdEvent) -> Unit) {
    val modifySuccess = modifyPwdState.modifySuccess
    val backgroundColor = Color(0xFFF8F9FA)
    // Keyed on the flag, so the effect runs at first composition and again each time the flag
    // flips, not on every recomposition. For example, a change from false to true sends
    // ModifySuccess once. A later change back to false restarts the effect, but the check then
    // sends nothing.
    LaunchedEffect(modifySuccess) {
        if (modifyPwdState.modifySuccess) event(ModifyPwdEvent.ModifySuccess)
    }
    Column(modifier = Modifier
        .fillMaxSize()
        .background(backgroundColor)
        .statusBarsPadding()) {
        CommonScreens.TitleBar(stringResource(id = R.string.app_settings_modify_password), {})
        Column(
            modifier = Modifier
                .padding(top = 12.dp)
                .background(Color.White)
                .padding(start = 12.dp)
        ) {
            // Plain remember with no key keeps this flag across recompositions but outside
            // ModifyPwdState. It starts hidden (false) whenever the screen enters composition
            // again. Each field has its own flag, so revealing one password leaves the other two
            // masked.
            val oldPasswordVisibleState = remember { mutableStateOf(false) }
            LoginInputField(
                modifier = Modifier.padding(top = 10.dp),
                label = stringResource(id = R.string.app_old_password),
                value = modifyPwdState.oldPwd,
                onValueChange = { event(UpdateOldPwd(it)) },
                trailingIcon = {
                    IconButton(onClick = { oldPasswordVisibleState.value = !oldPasswordVisibleState.value }) {
                        Icon(
                            imageVector = if (oldPasswordVisibleState.value) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                            contentDescription = null
                        )
                    }
                },
                visualTransformation = if (oldPasswordVisibleState.value) {
                    VisualTransformation.None
                } else {
                    PasswordVisualTransformation()
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            )
            val pwdVisibleState = remember { mutableStateOf(false) }
            LoginInputField(
                modifier = Modifier.padding(top = 10.dp),
                label = stringResource(id = R.string.app_new_password),
                value = modifyPwdState.newPwd,
                onValueChange = { event(UpdateNewPwd(it)) },
                trailingIcon = {
                    IconButton(onClick = { pwdVisibleState.value = !pwdVisibleState.value }) {
                        Icon(
                            imageVector = if (pwdVisibleState.value) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                            contentDescription = null
                        )
                    }
                },
                visualTransformation = if (pwdVisibleState.value) {
                    VisualTransformation.None
                } else {
                    PasswordVisualTransformation()
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            )
            // Keyed on the state's description, so a new holder is made each time that text
            // changes and it always matches the state. No code in this view writes to it.
            val pwdErrorDescriptionState = remember(modifyPwdState.pwdErrorDescription) {
                mutableStateOf(modifyPwdState.pwdErrorDescription)
            }
            // An empty description means no error, and the red line is left out of the layout
            // entirely. When it appears, the confirm field moves down.
            if (pwdErrorDescriptionState.value.isNotEmpty()) {
                Text(
                    text = pwdErrorDescriptionState.value,
                    modifier = Modifier.padding(top = 10.dp),
                    style = TextStyle(color = Color(0xFFFF0000), fontSize = 10.sp, fontWeight = FontWeight.Normal)
                )
            }
            // Same local, unkeyed show/hide pattern as the two fields above, with its own
            // independent flag.
            val confirmPwdVisibleState = remember { mutableStateOf(false) }
            LoginInputField(
                modifier = Modifier.padding(top = 10.dp),
                label = stringResource(id = R.string.app_confirm_new_password),
                value = modifyPwdState.confirmNewPwd,
                onValueChange = { event(UpdateConfirmNewPwd(it)) },
                trailingIcon = {
                    IconButton(onClick = { confirmPwdVisibleState.value = !confirmPwdVisibleState.value }) {
                        Icon(
                            imageVector = if (confirmPwdVisibleState.value) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                            contentDescription = null
                        )
                    }
                },
                visualTransformation = if (confirmPwdVisibleState.value) {
                    VisualTransformation.None
                } else {
                    PasswordVisualTransformation()
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            )
        }
        // Sits outside the white field panel, so it reads as a note on the grey page background.
        Text(
            text = stringResource(id = R.string.app_password_rule),
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .padding(top = 12.dp),
            style = TextStyle(color = Color(0xFF657181), fontSize = 10.sp, fontWeight = FontWeight.Normal)
        )
        // Fixed gap, not a weight, so the button's position depends on the height of the content
        // above it.
        Spacer(modifier = Modifier.height(130.dp))
        // One flag drives both the enabled state and the loginButtonModifier styling, so the button
        // looks active exactly when it accepts taps.
        val enableSubmitButton = modifyPwdState.enableSubmit
        // Tapping only sends Submit. Checking the passwords and setting enableSubmit are left to
        // the event handler, and a disabled button sends nothing.
        LoginButton(text = stringResource(id = R.string.app_confirm),
            enabled = enableSubmitButton,
            modifier = loginButtonModifier(enableSubmitButton),
            onClick = { event(ModifyPwdEvent.Submit) }
        )
    }
}
