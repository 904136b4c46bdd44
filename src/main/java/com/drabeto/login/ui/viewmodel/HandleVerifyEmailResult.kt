/*
 * Handles the e-mail code request made for accounts that must confirm their e-mail. On success it
 * dismisses the wait dialog and opens the verify-email route, passing the returned e-mail and the
 * company code, account and password from state. On failure it shows an error tip.
 */
package com.drabeto.login.ui.viewmodel

import app.resources.StringResources
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.StringUtils
import com.drabeto.login.repo.datasource.dto.EmailCodeDto
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.dialogs.WaitDialog.TYPE
import com.drabeto.common.network.ErrorResult
import com.drabeto.common.network.NetworkBase
import com.drabeto.common.network.Success

internal fun LoginViewModel.handleVerifyEmailResult(result: NetworkBase) {
    when (result) {
        is Success<*> -> {
            WaitDialog.dismiss()
            ARouter.getInstance().build("/login/verify_email")
                .withString("email", (result.data as EmailCodeDto?)?.email.orEmpty())
                .withString("orgCode", state.value.companyCode)
                .withString("loginName", state.value.account)
                .withString("loginPassWord", state.value.password)
                .navigation()
        }

        is ErrorResult -> {
            TipDialog.show(
                result.message ?: StringUtils.getString(StringResources.login_error), TYPE.ERROR
            )
        }
    }
}
