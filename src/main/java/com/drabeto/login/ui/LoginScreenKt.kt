/*
 * Renders a login screen that flips between a standard panel and a domain (AD) panel. LoginScreen
 * hands the view model's current state and its handleEvent function down through LoginView. Each
 * child reads LoginState and reports input only by sending LoginAction events through onEvent, so
 * what the screen shows changes only after the view model writes a new state back.
 * LoginModeContent picks the panel from loginType and animates a Y-axis flip plus per-panel alpha
 * over 500 ms. LoginForm and AgreementAndLoginButton are shared by both panels, and isDomain and
 * showDomainLogin switch the parts that differ.
 */
package com.drabeto.login.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drabeto.app.ui.forget_pwd.PasswordToggleHost
import com.drabeto.common.IconResources
import com.drabeto.login.ui.viewmodel.ChangeLoginType
import com.drabeto.login.ui.viewmodel.ForgotPasswordEvent
import com.drabeto.login.ui.viewmodel.LoginAction
import com.drabeto.login.ui.viewmodel.LoginClickEvent
import com.drabeto.login.ui.viewmodel.LoginState
import com.drabeto.login.ui.viewmodel.LoginType
import com.drabeto.login.ui.viewmodel.LoginViewModel
import com.drabeto.login.ui.viewmodel.OpenPrivacyEvent
import com.drabeto.login.ui.viewmodel.SetRememberPasswordEvent
import com.drabeto.login.ui.viewmodel.SubmitAgreementEvent
import com.drabeto.login.ui.viewmodel.UpdateAccount
import com.drabeto.login.ui.viewmodel.UpdateCompanyCode
import com.drabeto.login.ui.viewmodel.UpdateDn
import com.drabeto.login.ui.viewmodel.UpdatePassword
import app.resources.IconResources as AppIconResources
import app.resources.StringResources
import button.LoginButton
import button.loginButtonModifier
import app.ui.compose.CommonScreens
import widget.LoginInputField

/**
 * Each field shows the value from loginState and sends an Update event on every keystroke. The
 * text only changes once the view model puts the new value back into loginState, so dropping an
 * event leaves that field frozen.
 */
@Composable
fun LoginForm(isDomain: Boolean, loginState: LoginState, onEvent: (LoginAction) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
    ) {
        // 输入框
        LoginInputField(
            value = loginState.companyCode,
            label = stringResource(StringResources.login_enterprise_code),
            isRequired = true,
            onValueChange = { onEvent(UpdateCompanyCode(it)) },
        )

        LoginInputField(
            modifier = Modifier.padding(top = 10.dp),
            value = loginState.account,
            label = stringResource(StringResources.login_account),
            isRequired = true,
            onValueChange = { onEvent(UpdateAccount(it)) },
        )
        // Password visibility is held in local composition state, not in LoginState. Each panel
        // builds its own LoginForm inside an if/else branch, so flipping panels discards this
        // state and the password is masked again.
        val passwordVisible = remember { mutableStateOf(false) }
        // The masking follows passwordVisible. The same MutableState object is handed to
        // PasswordToggleHost in the trailing icon, so both read and write the one value.
        LoginInputField(
            modifier = Modifier.padding(top = 10.dp),
            value = loginState.password,
            label = stringResource(StringResources.login_password),
            isRequired = true,
            onValueChange = { onEvent(UpdatePassword(it)) },
            visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            trailingIcon = {
                PasswordToggleHost(passwordVisible, 0).invoke(currentComposer, 0)
            },
        )
        // The dn field appears only on the domain panel and sets no isRequired. The callers'
        // enabled checks ignore dn, so an empty dn does not disable the login button.
        if (isDomain) {
            // 输入框
            LoginInputField(
                modifier = Modifier.padding(top = 10.dp),
                value = loginState.dn,
                label = stringResource(StringResources.login_dn),
                onValueChange = { onEvent(UpdateDn(it)) },
            )
        }

        // 选项区域
        Row(
            modifier = Modifier.padding(top = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The checkbox icon mirrors rememberPassword. A tap sends the negation of the current
            // value, for example true becomes SetRememberPasswordEvent(false). indication = null
            // removes the press ripple.
            Image(
                painter = painterResource(
                    if (loginState.rememberPassword) IconResources.icon_rect_check else IconResources.icon_rect_uncheck
                ),
                null,
                modifier = Modifier
                    .size(24.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {
                        onEvent(SetRememberPasswordEvent(!loginState.rememberPassword))
                    },
            )
            Text(
                text = stringResource(StringResources.login_remember_password),
                modifier = Modifier.padding(start = 8.dp),
                style = TextStyle(color = Color(0xFF121725), fontSize = 14.sp),
            )
            // The weighted spacer takes all leftover width, which pushes the forgot-password text
            // to the right edge of the row.
            Spacer(modifier = Modifier.weight(1f))
            // 忘记密码
            if (!isDomain) {
                // The forgot-password link is shown only when isDomain is false, which means only
                // on the standard panel.
                Text(
                    text = stringResource(StringResources.login_forget_password),
                    modifier = Modifier
                        .clickable {
                            onEvent(ForgotPasswordEvent)
                        },
                    style = TextStyle(color = Color(0xFF4692FF), fontSize = 14.sp),
                )
            }
        }
    }

}

/**
 * This is the domain panel, shown as the back side of the flip. The title bar's back action sends
 * ChangeLoginType(LoginType.Normal), which flips the card back to the standard panel.
 */
@Composable
fun LoginContent(loginState: LoginState, contentAlpha: Float, onEvent: (LoginAction) -> Unit) {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .graphicsLayer {
                    // contentAlpha is the layer alpha: 0 is fully transparent, 1 is fully opaque.
                    alpha = contentAlpha
                    // The parent column rotates to 180° when this panel is shown. This extra 180°
                    // brings the total to 360°, so at rest the content is not mirrored.
                    rotationY = 180f
                },
    ) {
        // 标题
        CommonScreens.TitleBar(stringResource(StringResources.login_ad_auth)) {
            onEvent(ChangeLoginType(LoginType.Normal))
        }
        Spacer(modifier = Modifier.height(69.dp))
        LoginForm(
            loginState =
                loginState,
            onEvent = onEvent,
            isDomain = true
        )
        // Only company code, account and password gate the button. For example, "A", "b" and ""
        // give false. Agreement and dn are not checked here.
        AgreementAndLoginButton(
            enabled = loginState.run {
                companyCode.isNotEmpty() && account.isNotEmpty() && password.isNotEmpty()
            },
            onLoginAction = {
                onEvent(LoginClickEvent)
            },
            onAgreeProtocol = {
                onEvent(SubmitAgreementEvent(it))
            },
            showUserProtocol = {
                onEvent(OpenPrivacyEvent)
            },
            agreed = loginState.agreeUserProtocol,
            showDomainLogin = false,
        )
    }
}

/**
 * The composable keeps no state of its own. The checkbox shows agreed and reports only the
 * requested new value through onAgreeProtocol, so the caller must feed the updated flag back in.
 */
@Composable
fun AgreementAndLoginButton(
    enabled: Boolean,
    agreed: Boolean,
    onLoginAction: () -> Unit,
    onAgreeProtocol: (Boolean) -> Unit,
    showUserProtocol: () -> Unit,
    showDomainLogin: Boolean,
    onDomainLogin: (() -> Unit)? = null,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Spacer(modifier = Modifier.height(33.dp))

        // The same enabled flag drives both the button's enabled parameter and the modifier
        // returned by loginButtonModifier.
        LoginButton(
            stringResource(StringResources.login_login),
            enabled,
            loginButtonModifier(enabled),
        ) {
            onLoginAction()
        }

        Row(
            modifier =
                Modifier
                    .padding(top = 12.dp)
                    .padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter =
                    painterResource(
                        if (agreed) IconResources.icon_round_check else IconResources.icon_round_uncheck,
                    ),
                null,
                modifier =
                    Modifier
                        .size(24.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) {
                            onAgreeProtocol(!agreed)
                        },
            )

            // The resolved agreement text is reused both as the link tag and as the visible link
            // text.
            val privacyAgreement = stringResource(StringResources.login_personal_info_privacy_agreement)
            Text(
                text = buildAnnotatedString {
                    append(stringResource(StringResources.login_agree_to))
                    // Only the text appended inside withLink is clickable, and a tap there calls
                    // showUserProtocol. The leading "agree to" text stays plain.
                    withLink(
                        LinkAnnotation.Clickable(
                            tag = privacyAgreement,
                            styles = TextLinkStyles(style = SpanStyle(color = Color(0xFF4692FF))),
                            linkInteractionListener = { showUserProtocol() },
                        ),
                    ) {
                        append(privacyAgreement)
                    }
                },
                modifier = Modifier.padding(start = 5.dp),
                style = TextStyle(color = Color(0xFF121725), fontSize = 12.sp),
            )
        }
        // Decides whether the "or" label and the AD login button appear. The logo panel passes true
        // and the domain panel passes false.
        if (showDomainLogin) {
            Text(
                text = "or",
                modifier = Modifier.padding(top = 33.dp),
                color = Color(0xFF9A9CA0),
                style = TextStyle(fontSize = 17.sp, fontWeight = FontWeight(500)),
            )

            // With onDomainLogin left null, the button is still shown and clickable but does nothing.
            Button(
                onClick = {
                    onDomainLogin?.let { it() }
                },
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                        .padding(
                            top = 12.dp,
                        )
                        .border(1.dp, Color(0xFFCFD2D7), RoundedCornerShape(42.dp))
                        .height(46.dp),
                shape = RoundedCornerShape(42.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.White),
            ) {
                // The button content comes from LoginButtonContent. The click handler does nothing
                // unless onDomainLogin was supplied.
                LoginButtonContent()
            }
        }
    }
}
@Composable
fun LoginModeContent(
    loginState: LoginState,
    onEvent: (LoginAction) -> Unit
) {


    // Keyed on loginType, so isBackSide is recomputed only when loginType changes.
    // LoginType.Domain selects the back side and any other type selects the front.
    val isBackSide = remember(loginState.loginType) { loginState.loginType == LoginType.Domain }
    // The card's Y rotation animates toward 180° for the back side and 0° for the front, over 500
    // ms.
    val rotation by animateFloatAsState(
        targetValue = if (isBackSide) 180f else 0f,
        animationSpec = tween(500),
        label = ""
    )

    // 正面透明度
    val frontAlpha by animateFloatAsState(
        targetValue = if (!isBackSide) 1f else 0f,
        animationSpec = tween(500),
        label = ""
    )

    // 背面透明度
    val backAlpha by animateFloatAsState(
        targetValue = if (isBackSide) 1f else 0f,
        animationSpec = tween(500),
        label = ""
    )

    // The rotation applies to the whole column, so the status-bar spacer and the chosen panel turn
    // together.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer {
                rotationY = rotation
            }
    ) {
        Spacer(modifier = Modifier.statusBarsPadding())
        // The branch swaps as soon as isBackSide changes, but the alphas and rotation are still
        // animating. For example, on switching to Domain, LoginContent appears at once with
        // backAlpha near 0 and rotation near 0°, then fades in while turning toward 180°.
        if (!isBackSide) {
            // frontAlpha drives the front panel only; backAlpha drives the back panel only.
            LoginLogoPanel(loginState, frontAlpha, onEvent)
        } else {
            LoginContent(loginState, backAlpha, onEvent)
        }

    }

}
/**
 * Passes the state's current value and a function reference to handleEvent. This way LoginView and
 * its children never touch the view model directly.
 */
@Composable
fun LoginScreen(viewModel: LoginViewModel, onLoginSuccess: () -> Unit) {
    LoginView(viewModel.state.value, viewModel::handleEvent, onLoginSuccess)
}

@Composable
fun LoginView(loginState: LoginState, onEvent: (LoginAction) -> Unit, onLoginSuccess: () -> Unit) {
    // Keyed on loginSuccess, so the effect reruns only when that value changes. onLoginSuccess
    // fires only when it is exactly true. False or null does nothing, and the same true value does
    // not fire again on later recompositions.
    LaunchedEffect(loginState.loginSuccess) {
        if (loginState.loginSuccess == true) onLoginSuccess()
    }
    // Box children draw in order, so the background, cloud and small logo sit beneath the login
    // panels added last.
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.White),
    ) {
        // FillBounds stretches the background to the full box regardless of its aspect ratio.
        Image(
            painterResource(AppIconResources.login_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.End,
        ) {
            Image(
                painterResource(AppIconResources.icon_cloud),
                contentDescription = null,
                contentScale = ContentScale.None,
            )
        }
        // navigationBarsPadding plus 12 dp keeps this 89×28 dp image above the system navigation
        // bar at the bottom center.
        Image(
            painterResource(AppIconResources.icon_small_zyl),
            contentDescription = null,
            modifier = Modifier
                .navigationBarsPadding()
                .padding(bottom = 12.dp)
                .size(89.dp, 28.dp)
                .align(Alignment.BottomCenter),
        )
        LoginModeContent(
            loginState =
                loginState,
            onEvent = onEvent,
        )
    }
}

/**
 * This is the front side of the flip. It needs no counter-rotation because the parent sits at 0°
 * when this panel is shown.
 */
@Composable
fun LoginLogoPanel(loginState: LoginState, contentAlpha: Float, onEvent: (LoginAction) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer {
                alpha = contentAlpha
            }
    ) {

        Image(
            painter = painterResource(AppIconResources.icon_logo),
            modifier = Modifier
                .padding(top = 28.dp),
            contentDescription = null,
            contentScale = ContentScale.None,
        )

        // A Spacer with only top padding takes up that padding, giving a 50 dp gap.
        Spacer(modifier = Modifier.padding(top = 50.dp))
        LoginForm(
            loginState =
            loginState,
            onEvent = onEvent,
            isDomain = false
        )
        // Same enabling rule as the domain panel. Only this panel shows the "or" button, and it
        // sends ChangeLoginType(LoginType.Domain), which starts the flip in LoginModeContent.
        AgreementAndLoginButton(
            enabled = loginState.run {
                companyCode.isNotEmpty() && account.isNotEmpty() && password.isNotEmpty()
            },
            onLoginAction = {
                onEvent(LoginClickEvent)
            },
            onAgreeProtocol = {
                onEvent(SubmitAgreementEvent(it))
            },
            showUserProtocol = {
                onEvent(OpenPrivacyEvent)
            },
            onDomainLogin = {
                onEvent.invoke(ChangeLoginType(LoginType.Domain))
            },
            agreed = loginState.agreeUserProtocol,
            showDomainLogin = true
        )
    }
}
