/*
 * Runs the email-code step of login. UpdateEmailCode events store the typed code and set whether
 * submitting is allowed. Submit sends the state's org code, account, hashed password and code to
 * repository.login. A login result with a token stores that token on AppManager, then a
 * getUserInfo request follows. If that request succeeds, the user info is published, the org sn is
 * saved and verifySuccess is set; a failure at either stage shows an error TipDialog.
 */
package com.drabeto.login.ui.email.viewmodel

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.SPUtils

import com.blankj.utilcode.util.Utils

import com.kongzue.dialogx.dialogs.TipDialog

import com.kongzue.dialogx.dialogs.WaitDialog

import com.kongzue.dialogx.dialogs.WaitDialog.TYPE

import com.drabeto.common.AppManager

import com.drabeto.common.mvi.BaseViewModel

import com.drabeto.common.network.ErrorResult

import com.drabeto.common.network.NetworkBase

import com.drabeto.common.network.Success

import app.resources.StringResources

import com.drabeto.login.repo.LoginRepository

import app.model.UserInfoDto

import request.LoginRequestDto

import com.drabeto.login.repo.datasource.dto.LoginDataDto

import app.ui.support.UiSupport

import kotlinx.coroutines.flow.launchIn

import kotlinx.coroutines.flow.onEach

class VerifyEmailViewModel(
    application: Application,
    private val repository: LoginRepository,
) : BaseViewModel<VerifyEmailState, VerifyEmailEvent>() {

    override fun createInitialState(): VerifyEmailState = VerifyEmailState(
        isLoading = false,
        loadingTips = "",
        orgCode = "",
        account = "",
        password = "",
        emailCode = "",
        enableSubmit = false,
        verifySuccess = false,
    )

    override fun handleEvent(event: VerifyEmailEvent) {
        when (event) {
            VerifyEmailEvent.Submit -> {
                // Reads the state once, so every field in the request comes from the same
                // snapshot.
                val current = state.value
                val emailCode = current.emailCode
                // A code such as "123" stops here with a hint dialog, and no request is made.
                if (emailCode.length < 4) {
                    showDialogRes(StringResources.login_email_verification_code_hint)
                    return
                }
                WaitDialog.show(StringResources.login_verifying)
                // The password is passed through UiSupport.md5 rather than sent as typed.
                val body = LoginRequestDto(
                    account = current.account,
                    password = UiSupport.md5(current.password),
                    companyCode = current.orgCode,
                    emailCode = emailCode
                )
                // Each emitted result goes to handleSubmitResult, and collection is tied to
                // viewModelScope.
                repository.login(body)
                    .onEach { handleSubmitResult(it) }
                    .launchIn(viewModelScope)
            }

            is UpdateEmailCode -> {
                // The second copy reads the code stored by the first; for example "12345" enables
                // submit and "1234567" does not.
                state.value = state.value.copy(emailCode = event.emailCode)
                // Submitting is allowed for codes of 4 to 6 characters
                state.value = state.value.copy(enableSubmit = state.value.emailCode.length in 4..6)
            }
        }
    }

    private suspend fun handleSubmitResult(result: NetworkBase) {
        when (result) {
            is Success<*> -> {
                // Null data and a null token both reach the else branch.
                val token = (result.data as LoginDataDto?)?.token
                if (token != null) {
                    // The token is stored before the user-info request is launched.
                    AppManager.token = token
                    repository.getUserInfo()
                        .onEach { handleUserInfoResult(it) }
                        .launchIn(viewModelScope)
                } else {
                    TipDialog.show(StringResources.login_token_empty, TYPE.ERROR)
                }
            }

            is ErrorResult -> {
                // A null or empty message, such as "", falls back to the retry string.
                TipDialog.show(
                    result.message?.takeUnless { it.isEmpty() } ?: Utils.getApp().getString(StringResources.login_error_retry),
                    TYPE.ERROR
                )
            }
        }
    }

    private suspend fun handleUserInfoResult(result: NetworkBase) {
        // Cleared first, whatever the user-info outcome.
        state.value = state.value.copy(isLoading = false)
        when (result) {
            is Success<*> -> {
                val data = result.data as UserInfoDto?
                if (data != null) {
                    AppManager.configState.value = data
                    // Saves an empty string when org or its sn is null.
                    SPUtils.getInstance("").put("SP_KEY_ORG_SN", data.org?.sn.orEmpty())
                    // The wait dialog is dismissed only on this path; verifySuccess then tells the
                    // screen the step is done.
                    WaitDialog.dismiss()
                    state.value = state.value.copy(
                        verifySuccess = true,
                    )
                } else {
                    TipDialog.show(Utils.getApp().getString(StringResources.login_user_info_empty), TYPE.ERROR)
                }
            }

            is ErrorResult -> {
                // Only a null message falls back here, so an empty message is shown as is.
                TipDialog.show(
                    result.message ?: Utils.getApp().getString(StringResources.login_user_info_empty),
                    TYPE.ERROR
                )
            }
        }
    }
}
