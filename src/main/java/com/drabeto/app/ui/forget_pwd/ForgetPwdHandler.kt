/*
 * Turns view callbacks into view-model work. Field edits and button presses become ForgetPwdIntent
 * values passed to sendEvent, while the Int overload skips the intent path and writes the
 * countdown text straight into the view model's state.
 */
package com.drabeto.app.ui.forget_pwd

import com.drabeto.app.ui.forget_pwd.viewmodel.ForgetPwdIntent
import com.drabeto.app.ui.forget_pwd.viewmodel.ForgetPwdViewModel
import com.drabeto.app.ui.forget_pwd.viewmodel.UpdateAccount
import com.drabeto.app.ui.forget_pwd.viewmodel.UpdateConfirmPwd
import com.drabeto.app.ui.forget_pwd.viewmodel.UpdateEmailCode
import com.drabeto.app.ui.forget_pwd.viewmodel.UpdateNewPwd
import com.drabeto.app.ui.forget_pwd.viewmodel.UpdateOrgCode
import com.drabeto.app.ui.forget_pwd.viewmodel.UpdateVerificationCode

class ForgetPwdHandler(
    private val viewModel: ForgetPwdViewModel,
) : (ForgetPwdIntent) -> Unit {

    /**
     * Because the handler is a (ForgetPwdIntent) -> Unit, it can itself be passed wherever an
     * intent callback is expected.
     */
    override operator fun invoke(intent: ForgetPwdIntent) {
        viewModel.sendEvent(intent)
    }

    operator fun invoke(second: Int) {
        // Copies the whole state with only sendEmailCodeDesc replaced; for second = 42 the text
        // becomes "42".
        viewModel.state.value = viewModel.state.value.copy(
            //修改倒计时 描述
            sendEmailCodeDesc = "$second"
        )
    }

    // The view's field and button handlers, each sending its intent.
    fun onCompanyCodeChanged(value: String) = invoke(UpdateOrgCode(value))
    fun onAccountChanged(value: String) = invoke(UpdateAccount(value))
    fun onCaptchaChanged(value: String) = invoke(UpdateVerificationCode(value))
    fun onEmailVerificationCodeChanged(value: String) = invoke(UpdateEmailCode(value))
    fun onNewPasswordChanged(value: String) = invoke(UpdateNewPwd(value))
    fun onConfirmPasswordChanged(value: String) = invoke(UpdateConfirmPwd(value))
    /**
     * These three send intents that take no argument, unlike the field updates above.
     */
    fun refreshCaptcha() = invoke(ForgetPwdIntent.Refresh)
    fun sendVerificationCode() = invoke(ForgetPwdIntent.SendEmailCode)
    fun confirmResetPassword() = invoke(ForgetPwdIntent.Submit)
}
