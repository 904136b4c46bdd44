package com.drabeto.login.ui.viewmodel

import com.kongzue.dialogx.dialogs.WaitDialog.TYPE
import com.drabeto.common.network.ErrorResult
import com.drabeto.common.network.NetworkBase
import com.drabeto.common.network.Success
import dialog.DialogHelper
import dialog.LoadingHelper
import res.LoginRes
import response.EmailVerifyResponse
import router.Router

internal fun LoginViewModel.handleVerifyEmailResult(result: NetworkBase) {
    when (result) {
        is Success<*> -> {
            LoadingHelper.hideLoading()
            Router.getInstance().build("/login/verify_email")
                .withString("email", (result.data as EmailVerifyResponse?)?.email.orEmpty())
                .withString("orgCode", state.value.companyCode)
                .withString("loginName", state.value.account)
                .withString("loginPassWord", state.value.password)
                .navigation()
        }

        is ErrorResult -> {
            DialogHelper.show(
                (result.message ?: LoginRes.string.login_error).toString(), TYPE.ERROR
            )
        }
    }
}
