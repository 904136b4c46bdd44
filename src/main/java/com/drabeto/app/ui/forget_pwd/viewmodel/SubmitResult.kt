/*
 * Handles the result of the password-reset submit. On success it saves the new password only if
 * remember-password is on and shows a 1.5-second tip. It then sets resetSuccess after an equal
 * 1.5-second delay, so the flag changes as the tip ends. On failure it shows an error tip with the
 * server message or a retry text.
 */
package com.drabeto.app.ui.forget_pwd.viewmodel

import androidx.lifecycle.viewModelScope
import com.kongzue.dialogx.dialogs.TipDialog
import com.blankj.utilcode.util.SPUtils
import com.kongzue.dialogx.dialogs.WaitDialog
import com.drabeto.app.StringResources
import com.drabeto.common.network.ErrorResult
import com.drabeto.common.network.NetworkBase
import com.drabeto.common.network.Success
import app.ui.support.UiSupport
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun ForgetPwdViewModel.handleSubmitResult(result: NetworkBase, newPwd: String) {
    when (result) {
        is Success<*> -> {
            // The stored password is replaced only when remember-password was already on.
            if (SPUtils.getInstance("").getBoolean("SP_KEY_REMEMBER_PASSWORD", false)) {
                SPUtils.getInstance("").put("SP_KEY_PASSWORD", newPwd)
            }
            TipDialog.show(StringResources.app_password_reset_success, WaitDialog.TYPE.SUCCESS, 1500)

            // The delay runs in viewModelScope. If the view model is cleared before 1500 ms pass,
            // the coroutine is cancelled and resetSuccess is never set.
            viewModelScope.launch {
                delay(1500)
                uiState.value = uiState.value.copy(resetSuccess = true)
            }
        }
        is ErrorResult -> {
            val errorText: String = if (result.message.isNullOrEmpty()) {
                val context = UiSupport.findActiveActivity()
                context.getString(StringResources.app_error_retry)
            } else {
                result.message ?: ""
            }
            // Unlike the success tip, this error tip gets no explicit duration.
            TipDialog.show(errorText, WaitDialog.TYPE.ERROR)
        }
    }
}
