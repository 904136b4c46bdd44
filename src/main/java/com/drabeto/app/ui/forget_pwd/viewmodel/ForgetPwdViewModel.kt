package com.drabeto.app.ui.forget_pwd.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.drabeto.app.R
import com.drabeto.app.repo.ServerRepository
import com.drabeto.common.mvi.BaseViewModel
import app.vpn.AppHelpers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.ui.support.UiSupport
import tips.MessageTips

class ForgetPwdViewModel(
    application: Application,
    private val repository: ServerRepository
) : BaseViewModel<ForgetPwdIntent, ForgetPwdState>() {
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
            is ForgetPwdIntent.UpdateOrgCode -> {
                state.value = state.value.copy(orgCode = event.value)
                updateSubmitEnabled()
            }
            is ForgetPwdIntent.UpdateAccount -> {
                state.value = state.value.copy(account = event.value)
                updateSubmitEnabled()
            }
            is ForgetPwdIntent.UpdateVerificationCode -> {
                state.value = state.value.copy(verificationCode = event.value)
            }
            is ForgetPwdIntent.UpdateEmailCode -> {
                state.value = state.value.copy(emailCode = event.value)
                updateSubmitEnabled()
            }
            is ForgetPwdIntent.UpdateNewPwd -> {
                state.value = state.value.copy(newPwd = event.value)
                updateSubmitEnabled()
                val error = if (state.value.newPwd.isEmpty()) "" else AppHelpers.validatePasswordRule(state.value.newPwd)
                state.value = state.value.copy(pwdErrorDescription = error.orEmpty())
            }
            is ForgetPwdIntent.UpdateConfirmPwd -> {
                state.value = state.value.copy(confirmPwd = event.value)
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
                if (vCode.length < 4) {
                    showDialog(R.string.app_password_verification_code_hint)
                    return
                }
                state.value = state.value.copy(enableSendEmailCode = false)
                // 倒计时
                startCountDownCoroutine(60, ::updateSendEmailCodeButton, ::endCountDownEmailCode)

                repository.sendResetEmailCode(
                    orgCode = orgCode,
                    account = account,
                    captchaUUID = state.value.captchaUUID,
                    verificationCode = vCode
                ).onEach { response ->
                    if (response.success != true) {
                        endCountDownEmailCode()
                    }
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
                if (confirmPwd != newPwd) {
                    showDialog(R.string.app_password_not_same)
                    return
                }
                MessageTips.show(R.string.app_processing)
                repository.resetPasswordBeforeLogin(
                    orgCode = orgCode,
                    account = account,
                    emailCode = emailCode,
                    newPwd = UiSupport.md5Hex(newPwd)
                ).onEach { response ->
                    if (response.success == true || response.status == 204) {
                        state.value = state.value.copy(resetSuccess = true)
                    }
                }.launchIn(viewModelScope)
            }
        }
    }

    private fun loadSaveInfo() {
        viewModelScope.launch {
            val cachedOrgCodeList = AppContext.accountRepository.obtainCachedOrgCodeList()
            val orgInfo = AppContext.accountRepository.obtainOrgInfo()
            var enterpriseCode = orgInfo.code
            if (enterpriseCode.isEmpty() && cachedOrgCodeList.isNotEmpty()) {
                enterpriseCode = cachedOrgCodeList[0]
            }
            val rememberMeAccount = AppContext.accountRepository.obtainRememberedAccount(enterpriseCode)
            state.value = state.value.copy(orgCode = enterpriseCode, account = rememberMeAccount)
        }
    }

    /** 每秒回调剩余秒数，结束后回调 onFinish */
    private fun startCountDownCoroutine(total: Int, onTick: (Int) -> Unit, onFinish: () -> Unit) {
        viewModelScope.launch {
            for (remaining in total downTo 1) {
                onTick(remaining)
                delay(1000)
            }
            onFinish()
        }
    }

    private fun updateSendEmailCodeButton(now: Int) {
        state.value = state.value.copy(sendEmailCodeDesc = String.format("${now}s"))
    }

    private fun endCountDownEmailCode() {
        state.value = state.value.copy(
            sendEmailCodeDesc = UiSupport.getAppContext().getString(R.string.app_password_send_verification_code),
            enableSendEmailCode = true
        )
    }

    private fun updateSubmitEnabled() {
        val currentState = state.value
        val enabled = currentState.orgCode.isNotEmpty() &&
                      currentState.account.isNotEmpty() &&
                      currentState.emailCode.length in 4..6 &&
                      currentState.newPwd.isNotEmpty() &&
                      currentState.confirmPwd.isNotEmpty() &&
                      Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[.!@#])[A-Za-z\\d.!@#]{8,14}$").matches(currentState.newPwd)
        state.value = state.value.copy(enableSubmit = enabled)
    }

    private fun refreshVerificationCode() {
        repository.getCaptcha().onEach { captcha ->
            state.value = state.value.copy(vCodeBase64 = captcha.base64, captchaUUID = captcha.uuid)
        }.launchIn(viewModelScope)
    }
}
