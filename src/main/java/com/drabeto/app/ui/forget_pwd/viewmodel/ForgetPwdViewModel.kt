/*
 * Drives a forget-password screen by turning each ForgetPwdIntent into a new copy of the single
 * ForgetPwdState held in state. Field edits store the value and recompute whether submit is
 * allowed. Sending an email code checks the inputs, disables the button, runs a 60-second
 * countdown coroutine that relabels it each second, and requests the code with the stored captcha
 * UUID. Submit checks the inputs again, shows a wait dialog and sends an MD5 hex of the new
 * password. Construction restores saved info and starts a captcha fetch.
 */
package com.drabeto.app.ui.forget_pwd.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.drabeto.app.R
import com.drabeto.app.repo.ServerRepository
import com.drabeto.app.repo.getCaptcha
import com.drabeto.app.repo.resetPasswordBeforeLogin
import com.drabeto.app.repo.sendResetEmailCode
import com.drabeto.common.mvi.BaseViewModel
import app.util.AppHelpers
import com.drabeto.common.network.Success
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.ui.support.UiSupport

class ForgetPwdViewModel(
    application: Application,
    private val repository: ServerRepository
) : BaseViewModel<ForgetPwdState, ForgetPwdIntent>() {
    /**
     * Runs on construction, so the first captcha request is already in flight before any Refresh
     * intent arrives.
     */
    init {
        loadSaveInfo()
        refreshVerificationCode()
    }
    override fun createInitialState(): ForgetPwdState {
        return ForgetPwdState(
            isLoading = false,
            loadingTips = "",
            orgCode = "",
            account = "",
            verificationCode = "",
            emailCode = "",
            vCodeBase64 = "",
            captchaUUID = "",
            sendEmailCodeDesc = UiSupport.getAppContext().getString(R.string.app_password_send_verification_code),
            enableSendEmailCode = true,
            newPwd = "",
            confirmPwd = "",
            enableSubmit = false,
            resetSuccess = false,
            pwdErrorDescription = ""
        )
    }

    override fun handleEvent(event: ForgetPwdIntent) {
        when (event) {
            is UpdateOrgCode -> {
                state.value = state.value.copy(orgCode = event.orgCode)
                updateSubmitEnabled()
            }
            is UpdateAccount -> {
                state.value = state.value.copy(account = event.account)
                updateSubmitEnabled()
            }
            is UpdateVerificationCode -> {
                // The image captcha is not part of the submit rule, since only the email-code
                // request uses it.
                state.value = state.value.copy(verificationCode = event.verificationCode)
            }
            is UpdateEmailCode -> {
                state.value = state.value.copy(emailCode = event.emailCode)
                updateSubmitEnabled()
            }
            is UpdateNewPwd -> {
                state.value = state.value.copy(newPwd = event.pwd)
                updateSubmitEnabled()
                // An empty field yields no error, so clearing the password also clears the
                // message; orEmpty maps a null result from the rule check to no error.
                val error = if (state.value.newPwd.isEmpty()) "" else AppHelpers.validatePasswordRule(state.value.newPwd)
                state.value = state.value.copy(pwdErrorDescription = error.orEmpty())
            }
            is UpdateConfirmPwd -> {
                state.value = state.value.copy(confirmPwd = event.pwd)
                updateSubmitEnabled()
            }
            ForgetPwdIntent.Refresh -> {
                refreshVerificationCode()
            }
            ForgetPwdIntent.SendEmailCode -> {
                val orgCode = state.value.orgCode
                val account = state.value.account
                val vCode = state.value.verificationCode
                if (orgCode.isEmpty()) {
                    showDialog(R.string.app_password_enterprise_code_hint)
                    return
                }
                if (account.isEmpty()) {
                    showDialog(R.string.app_password_account_hint)
                    return
                }
                // Only a minimum length of four is enforced here, with no upper bound.
                if (vCode.length < 4) {
                    showDialog(R.string.app_password_verification_code_hint)
                    return
                }
                // The flag is cleared before the countdown and request start, so the button stays
                // disabled until endCountDownEmailCode restores it.
                state.value = state.value.copy(enableSendEmailCode = false)
                // 倒计时
                startCountDownCoroutine(60, ::updateSendEmailCodeButton, ::endCountDownEmailCode)

                repository.sendResetEmailCode(
                    orgCode,
                    account,
                    state.value.captchaUUID,
                    vCode
                ).onEach { response ->
                    if (response !is Success<*>) {
                        endCountDownEmailCode()
                    }
                    handleSendEmailCodeResult(response)
                }.launchIn(viewModelScope)
            }
            ForgetPwdIntent.Submit -> {
                val orgCode = state.value.orgCode
                val account = state.value.account
                val emailCode = state.value.emailCode
                val newPwd = state.value.newPwd
                val confirmPwd = state.value.confirmPwd

                if (orgCode.isEmpty()) {
                    showDialog(R.string.app_password_enterprise_code_hint)
                    return
                }
                if (account.isEmpty()) {
                    showDialog(R.string.app_password_account_hint)
                    return
                }
                if (emailCode.length < 4) {
                    showDialog(R.string.app_password_email_verification_code_hint)
                    return
                }
                // Only equality is checked here; the strength rule is applied solely through
                // enableSubmit.
                if (confirmPwd != newPwd) {
                    showDialog(R.string.app_password_not_same)
                    return
                }
                // The password is hashed before sending, while the plain value is still passed to
                // handleSubmitResult.
                WaitDialog.show(R.string.app_processing)
                repository.resetPasswordBeforeLogin(
                    orgCode,
                    account,
                    emailCode,
                    UiSupport.md5Hex(newPwd)
                ).onEach { response ->
                    handleSubmitResult(response, newPwd)
                }.launchIn(viewModelScope)
            }
        }
    }

    private fun loadSaveInfo() {
        // The company code and account the login screen stored.
        restoreSavedInfo()
    }

    /**
     * Holds the latest countdown job so endCountDownEmailCode can cancel it early.
     */
    private var countDown: Job? = null

    /** 每秒回调剩余秒数，结束后回调 onFinish */
    private fun startCountDownCoroutine(total: Int, onTick: (Int) -> Unit, onFinish: () -> Unit) {
        countDown = viewModelScope.launch {
            // With total 60, onTick receives 60 down to 1, each followed by a one-second delay, so
            // onFinish runs about 60 seconds later.
            for (remaining in total downTo 1) {
                onTick(remaining)
                delay(1000)
            }
            onFinish()
        }
    }

    private fun updateSendEmailCodeButton(now: Int) {
        // For example, now = 42 sets the label to "42s".
        state.value = state.value.copy(sendEmailCodeDesc = String.format("${now}s"))
    }

    private fun endCountDownEmailCode() {
        // When this runs as onFinish inside the countdown job, the cancel targets that same job,
        // but the copy below still runs because no suspension point follows.
        countDown?.cancel()
        state.value = state.value.copy(
            sendEmailCodeDesc = UiSupport.getAppContext().getString(R.string.app_password_send_verification_code),
            enableSendEmailCode = true
        )
    }

    private fun updateSubmitEnabled() {
        val currentState = state.value
        // The email code must be 4 to 6 characters, stricter than Submit's minimum of 4. The
        // password must be 8 to 14 characters, drawn only from letters, digits and . ! @ #, with
        // at least one lowercase letter, one uppercase letter, one digit and one of those symbols.
        // "Abcdef1!" passes; "abcdef1!" fails for lack of an uppercase letter. The confirmation
        // only needs to be non-empty here.
        val enabled = currentState.orgCode.isNotEmpty() &&
                      currentState.account.isNotEmpty() &&
                      currentState.emailCode.length in 4..6 &&
                      currentState.newPwd.isNotEmpty() &&
                      currentState.confirmPwd.isNotEmpty() &&
                      Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[.!@#])[A-Za-z\\d.!@#]{8,14}$").matches(currentState.newPwd)
        state.value = state.value.copy(enableSubmit = enabled)
    }

    internal fun refreshVerificationCode() {
        // Each call starts a new collection in viewModelScope, so collections end when the
        // ViewModel is cleared, and every emission is passed to handleCaptchaResult.
        repository.getCaptcha().onEach { captcha ->
            handleCaptchaResult(captcha)
        }.launchIn(viewModelScope)
    }
}
