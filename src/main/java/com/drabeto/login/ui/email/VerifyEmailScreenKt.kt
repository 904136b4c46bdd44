/*
 * Draws the e-mail verification form and links it to the view model. VerifyEmailScreen first seeds
 * the view model's state with the credentials from the login step. It then hands the current state
 * and the view model's onEvent to the stateless VerifyEmailView. The view draws only from that
 * state and reports each code edit and the submit tap back as events. When the state's
 * verifySuccess flag turns true, the view routes to the main screen and closes the login
 * activities.
 */
package com.drabeto.login.ui.email

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.StringResources
import app.ui.support.UiSupport
import button.LoginButton
import button.loginButtonModifier
import com.alibaba.android.arouter.launcher.ARouter
import com.drabeto.login.ui.email.viewmodel.VerifyEmailEvent
import com.drabeto.login.ui.email.viewmodel.UpdateEmailCode
import com.drabeto.login.ui.email.viewmodel.VerifyEmailState
import com.drabeto.login.ui.email.viewmodel.VerifyEmailViewModel
import app.ui.compose.CommonScreens
import widget.LoginInputField

@Composable
fun VerifyEmailScreen(
    email: String,
    orgCode: String,
    loginName: String,
    loginPassWord: String,
    viewModel: VerifyEmailViewModel,
    finish: () -> Unit
) {
    // Seed the state once with the credentials handed over by the login screen
    LaunchedEffect(Unit) {
        // copy replaces only the three credential fields and keeps every other field, so an
        // emailCode that is already in the state survives the seeding.
        viewModel.state.value = viewModel.state.value.copy(orgCode = orgCode, account = loginName, password = loginPassWord)
    }
    // The e-mail address comes straight from the route argument and not from the state, so the
    // view model never stores it.
    VerifyEmailView(
        email = email,
        verifyEmailState = viewModel.state.value,
        onEvent = viewModel::onEvent,
        finish = finish
    )
}

@Composable
fun VerifyEmailView(
    email: String,
    verifyEmailState: VerifyEmailState,
    onEvent: (VerifyEmailEvent) -> Unit,
    finish: () -> Unit,
) {
    // Once the e-mail is verified, open the main screen and close the login flow
    LaunchedEffect(verifyEmailState.verifySuccess) {
        // The effect reruns each time verifySuccess changes, including its first run with the
        // initial value. The check skips the runs where the flag is false, so navigation happens
        // only on a switch to true.
        if (verifyEmailState.verifySuccess) {
            // Navigation to the main screen starts before the current activity closes. The shared
            // helper then closes the other login activities, so back from the main screen does not
            // return to this flow.
            ARouter.getInstance().build("/app/main").navigation()
            finish()
            UiSupport.finishLoginActivities()
        }
    }
    Column(
        modifier = Modifier
                .fillMaxSize(1f)
                .background(color = Color(0xFFF8F9FA))
                .statusBarsPadding()
    ) {
        // The title bar's back action is the same finish callback, so it closes only this activity
        // and leaves verifySuccess untouched.
        CommonScreens.TitleBar(stringResource(StringResources.login_email_verification), finish)
        Text(
            text = stringResource(StringResources.login_send_email_code_success),
            modifier = Modifier
                .padding(top = 32.dp)
                .align(Alignment.CenterHorizontally),
            style = TextStyle(
                color = Color(0xFF121725),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
        )
        // Long addresses are cut to one line with an ellipsis and kept 20dp from each side.
        Text(
            text = email,
            modifier = Modifier
                .padding(top = 4.dp)
                .padding(horizontal = 20.dp)
                .align(Alignment.CenterHorizontally),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                color = Color(0xFF121725),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        )
        Column(
            modifier = Modifier
                .padding(top = 36.dp)
                .background(
                    color = Color.White,
                    shape = RectangleShape
                )
                .padding(start = 12.dp)
        ) {
            // The screen keeps no text of its own. It shows the state's emailCode and sends each
            // edit as UpdateEmailCode, so the view model decides what is displayed. The number
            // keyboard only picks the soft keyboard and does not filter input.
            LoginInputField(
                modifier = Modifier.padding(
                    top = 10.dp
                ),
                label = stringResource(StringResources.login_email_verification_code),
                singleLine = true,
                readOnly = false,
                value = verifyEmailState.emailCode,
                onValueChange = { onEvent.invoke(UpdateEmailCode(it)) },
                visualTransformation = VisualTransformation.None,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )
        }
        Spacer(modifier = Modifier.height(56.dp))
        // enabled and loginButtonModifier both take the same enableSubmit flag, so the button's
        // look always matches whether it accepts taps. Submit carries no payload, so the view
        // model must work from its state, which holds the seeded credentials and the typed code.
        LoginButton(
            text = stringResource(StringResources.login_submit),
            enabled = verifyEmailState.enableSubmit,
            modifier = loginButtonModifier(verifyEmailState.enableSubmit),
            onClick = {
                onEvent.invoke(VerifyEmailEvent.Submit)
            }
        )
    }
}
