/*
 * Routes a login network result. On success it stores the token, saves credentials and chains a
 * user-info request into handleUserInfoResult. On failure it clears loading and, for normal logins
 * only, treats two server codes specially, one of which chains an e-mail code request into
 * handleVerifyEmailResult. Both chained flows are collected in viewModelScope.
 */
package com.drabeto.login.ui.viewmodel

import androidx.lifecycle.viewModelScope
import app.resources.StringResources
import com.blankj.utilcode.util.StringUtils
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog.TYPE
import com.drabeto.common.AppManager
import com.drabeto.common.network.ErrorResult
import com.drabeto.common.network.NetworkBase
import com.drabeto.common.network.Success
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import request.LoginRequestDto
import com.drabeto.login.repo.datasource.dto.LoginDataDto
import app.ui.support.UiSupport

internal fun LoginViewModel.handleLoginResult(result: NetworkBase) {
    when (result) {
        is Success<*> -> {
            (result.data as LoginDataDto?)?.token?.let { token ->
                AppManager.setToken(token)
                saveCredentials()
                // Loading is not cleared on this path; handleUserInfoResult clears it when the
                // user-info result arrives.
                repo.getUserInfo().onEach {
                    handleUserInfoResult(it)
                }.launchIn(viewModelScope)
            }
        }

        is ErrorResult -> {
            state.value = state.value.copy(isLoading = false)
            // Special codes count only for the Normal login type; any other type falls through to
            // the generic error tip.
            if (state.value.loginType == LoginType.Normal) {
                // Code 1008 keeps the credentials and shows a warning tip instead of an error tip.
                if (result.code == 1008) {
                    saveCredentials()
                    TipDialog.show(
                        result.message ?: StringUtils.getString(StringResources.login_error), TYPE.WARNING
                    )
                    return
                } else if (result.code == 5001) {
                    // The account has to confirm its e-mail before logging in
                    result.message?.let { showDialogText(it) }
                    saveCredentials()
                    // The request reuses the account and company code from state and sends the
                    // password md5-hashed.
                    repo.getLoginEmailCode(
                        LoginRequestDto(
                            account = state.value.account,
                            password = UiSupport.md5(state.value.password),
                            companyCode = state.value.companyCode
                        )
                    ).onEach {
                        handleVerifyEmailResult(it)
                    }.launchIn(viewModelScope)
                    return
                }
            }
            // This is reached for any unhandled code, or for any code when loginType is not
            // Normal.
            TipDialog.show(
                result.message ?: StringUtils.getString(StringResources.login_error),
                TYPE.ERROR
            )
        }
    }
}
