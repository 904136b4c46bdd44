/*
 * Applies a captcha request's result to the forgot-password state. Success stores the image data
 * and its UUID, and an error shows a retry hint dialog.
 */
package com.drabeto.app.ui.forget_pwd.viewmodel

import app.dto.Captcha
import com.drabeto.app.StringResources
import com.drabeto.common.network.ErrorResult
import com.drabeto.common.network.NetworkBase
import com.drabeto.common.network.Success

internal fun ForgetPwdViewModel.handleCaptchaResult(result: NetworkBase) {
    when (result) {
        is Success<*> -> {
            // A null payload matches the success branch but leaves the state unchanged.
            val captcha = result.data as Captcha?
            captcha?.let {
                // 去掉 data URI 前缀，只保留 base64 数据
                uiState.value = uiState.value.copy(
                    vCodeBase64 = it.blob.replace("data:image/png;base64,", ""),
                    captchaUUID = it.uuid
                )
            }
        }
        is ErrorResult -> {
            // A result that is neither Success nor ErrorResult matches no branch and is ignored.
            showDialogRes(StringResources.app_password_retry_verification_hint)
        }
    }
}
