/*
 * Reacts to the send-e-mail-code request. Success shows a 1.5-second success tip. Failure calls
 * refreshVerificationCode and then shows the server's message, or a generic retry text when that
 * message is null or empty.
 */
package com.drabeto.app.ui.forget_pwd.viewmodel

import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.drabeto.app.StringResources
import com.drabeto.common.network.ErrorResult
import com.drabeto.common.network.NetworkBase
import com.drabeto.common.network.Success
import app.ui.support.UiSupport

internal fun ForgetPwdViewModel.handleSendEmailCodeResult(result: NetworkBase) {
    when (result) {
        is Success<*> -> {
            TipDialog.show(StringResources.app_password_send_email_code_success, WaitDialog.TYPE.SUCCESS, 1500)
        }
        is ErrorResult -> {
            refreshVerificationCode()

            // 如果error消息为空，统一使用重试提示
            val errorText: String = if (result.message.isNullOrEmpty()) {
                // The fallback text is read through the activity that UiSupport reports as active.
                val context = UiSupport.findActiveActivity()
                context.getString(StringResources.app_error_retry)
            } else {
                result.message ?: ""
            }

            // The dialog text comes from whichever branch applied above.
            showDialogText(errorText)
        }
    }
}
