package com.drabeto.login.ui.email.viewmodel

import android.app.Application

import android.support.v4.media.session.i

import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.SPUtils

import com.kongzue.dialogx.dialogs.WaitDialog.TYPE

import com.drabeto.common.AppManager

import com.drabeto.common.mvi.BaseViewModel

import com.drabeto.common.network.ErrorResult

import com.drabeto.common.network.NetworkBase

import com.drabeto.common.network.Success

import com.drabeto.login.R

import com.drabeto.login.repo.LoginRepository

import dialog.LoadingHelper

import dialog.TipHelper

import app.model.UserInfoDto

import request.LoginRequestDto

import response.LoginResult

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
                val current = state.value
                val account = current.account
                val password = current.password
                val emailCode = current.emailCode
                if (emailCode.length < 4) {
                    showDialogRes(R.string.login_email_verification_code_hint)
                    return
                }
                LoadingHelper.showLoading(R.string.login_verifying)
                val body = LoginRequestDto(
                    username = account,
                    password = UiSupport.md5(password),
                    sn = current.orgCode,
                    emailCode = emailCode
                )
                repository.login(body)
                    .onEach { handleSubmitResult(it) }
                    .launchIn(viewModelScope)
            }

            is UpdateEmailCode -> {
                state.value = state.value.copy(emailCode = event.emailCode)
                val len = state.value.emailCode.length
                // Submitting is allowed for codes of 4 to 6 characters
                state.value = state.value.copy(enableSubmit = len in 4..6)
            }
        }
    }

    private suspend fun handleSubmitResult(result: NetworkBase<LoginResult>) {
        when (result) {
            is Success -> {
                val info = result.data?.token
                if (info != null) {
                    AppManager.token = info
                    repository.getUserInfo()
                        .onEach { handleUserInfoResult(it) }
                        .launchIn(viewModelScope)
                } else {
                    TipHelper.showTipRes(R.string.login_token_empty, TYPE.ERROR)
                }
            }

            is ErrorResult -> {
                val message = result.message
                TipHelper.showMessageTip(
                    message?.takeUnless { it.isEmpty() } ?: UiSupport.appContext().getString(R.string.login_error_retry),
                    TYPE.ERROR
                )
            }
        }
    }

    private suspend fun handleUserInfoResult(result: NetworkBase<UserInfoDto?>) {
        state.value = state.value.copy(isLoading = false)
        when (result) {
            is Success -> {
                val data = result.data
                if (data != null) {
                    AppManager.userInfoState.value = data
                    val orgSn = data.org?.sn.orEmpty()
                    i.k(orgSn)
                    SPUtils.getInstance("").put("SP_KEY_ORG_SN", orgSn)
                    LoadingHelper.dismissLoading()
                    state.value = state.value.copy(
                        verifySuccess = true,
                    )
                }
            }

            is ErrorResult -> {
                TipHelper.showTip(
                    result.message ?: UiSupport.appContext().getString(R.string.login_user_info_empty),
                    TYPE.ERROR
                )
            }
        }
    }
}
