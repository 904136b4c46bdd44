/*
 * Finishes login once user info arrives. It publishes the UserInfoDto to AppManager.configState,
 * stores the org sn in SharedPreferences and flags loginSuccess. A null body or an error result
 * shows an error tip instead.
 */
package com.drabeto.login.ui.viewmodel

import app.resources.StringResources
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.dialogs.WaitDialog.TYPE
import com.drabeto.common.AppManager
import com.drabeto.common.network.ErrorResult
import com.drabeto.common.network.NetworkBase
import com.drabeto.common.network.Success
import app.model.UserInfoDto

internal fun LoginViewModel.handleUserInfoResult(result: NetworkBase) {
    // Loading is cleared first, whatever the outcome.
    state.value = state.value.copy(isLoading = false)
    when (result) {
        is Success<*> -> {
            (result.data as UserInfoDto?)?.let {
                AppManager.configState.value = it
                // A missing org or sn is stored as an empty string.
                it.org?.sn.orEmpty().run {
                    SPUtils.getInstance("").put("SP_KEY_ORG_SN", this)
                    WaitDialog.dismiss()
                    // loginSuccess is set only here, after the user info has been published.
                    state.value = state.value.copy(loginSuccess = true)
                }
            } ?: TipDialog.show(StringUtils.getString(StringResources.login_user_info_empty), TYPE.ERROR)
        }

        is ErrorResult -> TipDialog.show(
            result.message ?: StringUtils.getString(StringResources.login_user_info_empty),
            TYPE.ERROR
        )
    }
}
