package com.drabeto.login.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.kongzue.dialogx.dialogs.WaitDialog.TYPE
import com.drabeto.common.AppManager
import com.drabeto.common.network.ErrorResult
import com.drabeto.common.network.NetworkBase
import com.drabeto.common.network.Success
import dialog.DialogHelper
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import request.LoginRequestDto
import res.LoginRes
import response.LoginResponse
import app.ui.support.UiSupport

internal fun LoginViewModel.handleLoginResult(result: NetworkBase) {
    when (result) {
        is Success<*> -> {
            val token = (result.data as LoginResponse?)?.token
            token?.let { token ->
                AppManager.setToken(token)
                saveCredentials()
                repo.fetchUserInfo().onEach {
                    handleUserInfoResult(it)
                }.launchIn(viewModelScope)
            }
        }

        is ErrorResult -> {
            state.value = state.value.copy(isLoading = false)
            if (state.value.loginType == LoginType.Normal) {
                if (result.code == 1008) {
                    saveCredentials()
                    DialogHelper.show(
                        (result.message ?: LoginRes.string.login_error).toString(), TYPE.WARNING
                    )
                    return
                } else if (result.code == 5001) {
                    // The account has to confirm its e-mail before logging in
                    result.message?.let { showDialogText(it) }
                    saveCredentials()
                    repo.verifyEmail(
                        LoginRequestDto(
                            loginname = state.value.account,
                            password = UiSupport.md5Hex(state.value.password),
                            code = state.value.companyCode
                        )
                    ).onEach {
                        handleVerifyEmailResult(it)
                    }.launchIn(viewModelScope)
                    return
                }
            }
            DialogHelper.show(
                (result.message ?: LoginRes.string.login_error).toString(),
                TYPE.ERROR
            )
        }
    }
}
