/*
 * Builds a password-reset screen in Compose that asks for an enterprise code, account, image
 * captcha, email code, new password and confirmation. ForgetPwdScreen reads the view model's
 * current state and wraps the view model in a ForgetPwdHandler. ForgetPwdView then renders from
 * that state alone: field values, the captcha image, the password error text and the submit
 * button's enabled flag all come from it. Every edit, captcha tap, email-code request and submit
 * goes back out through the handler. The only state the view keeps itself is the two
 * password-visibility toggles.
 */
package com.drabeto.app.ui.forget_pwd

import android.util.Base64

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Spacing
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.PackedColors
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.crossfade

import com.drabeto.app.R
import com.drabeto.app.ui.feedback.ForgetPwdButton
import com.drabeto.app.ui.forget_pwd.viewmodel.ForgetPwdState
import com.drabeto.app.ui.forget_pwd.viewmodel.ForgetPwdViewModel
import com.drabeto.app.R as LoginR
import app.ui.compose.CommonScreens
import button.LoginButton
import button.loginButtonModifier
import widget.LoginInputField

@Composable
fun ForgetPwdScreen(viewModel: ForgetPwdViewModel) {
    // The handler is not wrapped in remember, so a fresh instance is built on every recomposition
    // of this function; it must therefore carry no state of its own that needs to survive.
    val viewHandler = ForgetPwdHandler(viewModel)
    val state = viewModel.state.value
    ForgetPwdView(state, viewHandler)
}

@Composable
fun ForgetPwdView(
    forgetPwdState: ForgetPwdState,
    viewHandler: ForgetPwdHandler
) {
    // Keyed on resetSuccess, so the effect runs on first composition and again only when
    // that flag changes, cancelling any still-running previous effect. Other state changes do not
    // retrigger it.
    LaunchedEffect(forgetPwdState.resetSuccess) {
        // ForgetPwdBackPressEffect is given the state captured when the effect launched and
        // returns a function, which is invoked here with the effect's coroutine scope.
        ForgetPwdBackPressEffect(forgetPwdState)(this)
    }
    Column(Spacing.statusBarsPadding(Modifier
        .fillMaxSize()
        .background(Color(0xFFF8F9FA)))) {
        CommonScreens.TitleBar(stringResource(R.string.app_password_reset_password)) {}
        Text(text = stringResource(R.string.app_password_check_account), modifier = Modifier
            .padding(start = 12.dp)
            .padding(top = 16.dp), style = TextStyle(color = Color(0xFF657181), fontSize = 14.sp, fontWeight = FontWeight.Normal))
        // The captcha image arrives as a Base64 string
        val captchaBytes = remember(forgetPwdState.vCodeBase64) {
            // Keyed on the encoded string, so decoding happens only when the view model supplies a
            // new captcha, not on every keystroke; malformed Base64 makes Base64.decode throw
            // IllegalArgumentException during composition.
            Base64.decode(forgetPwdState.vCodeBase64, Base64.DEFAULT)
        }
        val context = LocalContext.current
        // A ByteArray key compares by identity, and each decode yields a new array, so a new
        // request is built exactly when the captcha string changes and is reused otherwise.
        val captchaRequest = remember(captchaBytes) {
            ImageRequest.Builder(context).data(captchaBytes).crossfade(true).build()
        }
        // Placeholder and error painters are the same light-gray fill, so a loading captcha and
        // one that failed to decode look identical to the user.
        val captchaPainter = rememberAsyncImagePainter(
            model = captchaRequest,
            placeholder = remember { ColorPainter(Color.LightGray) },
            error = remember { ColorPainter(Color.LightGray) },
            contentScale = ContentScale.FillBounds
        )
        Column(Modifier
            .padding(top = 16.dp)
            .background(Color.White)
            .padding(start = 12.dp)) {
            // Each field is fully controlled: it shows the state's value and sends edits through a
            // handler method reference, so text only changes once the view model updates its
            // state.
            LoginInputField(modifier = Modifier.padding(top = 10.dp), label = stringResource(LoginR.string.login_enterprise_code), isRequired = true, onValueChange = viewHandler::onCompanyCodeChanged, value = forgetPwdState.orgCode)
            LoginInputField(modifier = Modifier.padding(top = 10.dp), label = stringResource(LoginR.string.login_account), isRequired = true, onValueChange = viewHandler::onAccountChanged, value = forgetPwdState.account)
            // The captcha field shows its input in plain text with a numeric keyboard, and its
            // trailing icon is the captcha image itself.
            LoginInputField(modifier = Modifier.padding(top = 10.dp), label = stringResource(R.string.app_password_verification_code), isRequired = true, visualTransformation = VisualTransformation.None, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), trailingIcon = {
                Image(captchaPainter, "", modifier = Modifier
                    .size(30.dp)
                    .border(width = 1.dp, color = Color.LightGray, shape = RoundedCornerShape(4.dp))
                    .background(Color.White, shape = RoundedCornerShape(4.dp))
                    .clickable(indication = null, interactionSource = remember {
                        // A remembered interaction source together with a null indication makes
                        // the image tappable without a ripple.
                        MutableInteractionSource()
                    }) {
                    // Tapping the image asks for a new captcha; the picture changes only after the
                    // state's vCodeBase64 changes and the remember blocks above recompute.
                    viewHandler.refreshCaptcha()
                })
            }, onValueChange = viewHandler::onCaptchaChanged, value = forgetPwdState.verificationCode)
            // The trailing button receives the whole state, so its look and enabled state are
            // decided from the state rather than by this view.
            LoginInputField(modifier = Modifier.padding(top = 10.dp), label = stringResource(R.string.app_password_email_verification_code), isRequired = true, visualTransformation = VisualTransformation.None, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), onValueChange = viewHandler::onEmailVerificationCodeChanged, trailingIcon = {
                ForgetPwdButton(forgetPwdState) { viewHandler.sendVerificationCode() }
            }, value = forgetPwdState.emailCode)
        }
        Text(text = stringResource(LoginR.string.login_password), modifier = Modifier
            .padding(start = 12.dp)
            .padding(top = 16.dp), style = TextStyle(color = Color(0xFF657181), fontSize = 14.sp, fontWeight = FontWeight.Normal))
        Column(Modifier
            .padding(top = 16.dp)
            .background(Color.White)
            .padding(horizontal = 12.dp)) {
            // Visibility lives in composition only, not in the view model, so it starts hidden and
            // goes back to hidden if this screen leaves composition.
            var isNewPasswordVisible = remember {
                mutableStateOf(false)
            }
            // The toggle switches between PasswordVisualTransformation and None; with it off the
            // field masks characters, and the keyboard type stays Password in both cases.
            LoginInputField(modifier = Modifier.padding(top = 10.dp), label = stringResource(R.string.app_new_password), keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password), isRequired = true, onValueChange = viewHandler::onNewPasswordChanged, visualTransformation = if (isNewPasswordVisible.value) VisualTransformation.None else PasswordVisualTransformation(), trailingIcon = {
                Icon(imageVector = if (isNewPasswordVisible.value) Icons.Filled.Visibility else Icons.Filled.VisibilityOff, contentDescription = null, modifier = Modifier.clickable {
                    // Flipping the flag recomposes both the transformation above and the eye icon,
                    // so the two never disagree.
                    isNewPasswordVisible.value = !isNewPasswordVisible.value
                })
            }, value = forgetPwdState.newPwd)
            // The local copy is recreated whenever pwdErrorDescription changes, so it always starts from
            // the latest state value. An empty message hides the error line entirely.
            var newPasswordError = remember(forgetPwdState.pwdErrorDescription) {
                mutableStateOf(forgetPwdState.pwdErrorDescription)
            }
            // The error line is laid out only when there is text, so the confirmation field moves
            // up when there is no error.
            if (newPasswordError.value.isNotEmpty()) {
                Text(text = newPasswordError.value, modifier = Modifier.padding(top = 10.dp), style = TextStyle(color = Color(0xFFFF0000), fontSize = 10.sp, fontWeight = FontWeight.Normal))
            }
            var isConfirmPasswordVisible = remember {
                mutableStateOf(false)
            }
            // The confirmation field has its own independent toggle, so revealing one password
            // leaves the other masked.
            LoginInputField(modifier = Modifier.padding(top = 10.dp), label = stringResource(R.string.app_confirm_new_password), keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password), isRequired = true, onValueChange = viewHandler::onConfirmPasswordChanged, visualTransformation = if (isConfirmPasswordVisible.value) VisualTransformation.None else PasswordVisualTransformation(), trailingIcon = {
                Icon(imageVector = if (isConfirmPasswordVisible.value) Icons.Filled.Visibility else Icons.Filled.VisibilityOff, contentDescription = null, modifier = Modifier.clickable {
                    isConfirmPasswordVisible.value = !isConfirmPasswordVisible.value
                })
            }, value = forgetPwdState.confirmPwd)
        }
        // The password rule text sits below both fields whatever the current error state is.
        Text(text = stringResource(R.string.app_password_rule), modifier = Modifier
            .padding(horizontal = 12.dp)
            .padding(top = 12.dp), style = TextStyle(color = Color(0xFF657181), fontSize = 10.sp, fontWeight = FontWeight.Normal))
        Spacer(Modifier.height(32.dp))
        // The same flag drives both the button's enabled state and its modifier, so both change
        // together.
        LoginButton(text = stringResource(R.string.app_feedback_submit), enabled = forgetPwdState.enableSubmit, modifier = loginButtonModifier(forgetPwdState.enableSubmit), onClick = viewHandler::confirmResetPassword)
    }
}
