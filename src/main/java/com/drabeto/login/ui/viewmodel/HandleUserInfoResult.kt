package com.drabeto.login.ui.viewmodel

import com.blankj.utilcode.util.SPUtils
import com.kongzue.dialogx.dialogs.WaitDialog.TYPE
import com.drabeto.common.AppManager
import com.drabeto.common.network.ErrorResult
import com.drabeto.common.network.NetworkBase
import com.drabeto.common.network.Success
import dialog.DialogHelper
import dialog.LoadingHelper
import app.model.UserInfoDto
import res.LoginRes

internal fun LoginViewModel.handleUserInfoResult(result: NetworkBase) {
    state.value = state.value.copy(isLoading = false)
    when (result) {
        is Success<*> -> {
            (result.data as UserInfoDto?)?.let {
                AppManager.currentUser.value = it
                it.org?.sn.orEmpty().run {
                    android.support.v4.media.session.i.k(this)
                    SPUtils.getInstance("").put("SP_KEY_ORG_SN", this)
                    LoadingHelper.hideLoading()
                    state.value = state.value.copy(loginSuccess = true)
                }
            }
        }

        is ErrorResult -> DialogHelper.show(
            (result.message ?: LoginRes.string.login_user_info_empty).toString(),
            TYPE.ERROR
        )
    }
}
