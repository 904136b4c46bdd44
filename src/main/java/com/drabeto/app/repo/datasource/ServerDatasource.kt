/*
 * Wraps each call on the injected service in runCatching, so callers get a Success or an
 * ErrorResult instead of an exception. Some methods pass the raw response to the transform
 * extension with a DispatchFunction or ContentLambda argument. The others check isSuccess
 * themselves: a failed response becomes an ErrorResult with its code, or -1 when the code is null,
 * and a successful one becomes Success of its data. Any thrown exception, including one raised
 * inside transform, becomes ErrorResult(-1, message). The class keeps no state beyond the service,
 * so its methods can be called in any order.
 */
package com.drabeto.app.repo.datasource

import app.di.definitions.DispatchFunction
import com.drabeto.app.repo.datasource.service.ServerServiceImpl
import com.drabeto.common.network.ErrorResult
import com.drabeto.common.network.Success
import extensions.transform

class ServerDatasource(private val service: ServerServiceImpl) {

    suspend fun getCaptcha() = runCatching {
        val response = service.getCaptcha()
        response.transform(DispatchFunction(10))
    }.getOrElse { ErrorResult(-1, it.message) }

    suspend fun getPolicyList(server: String) = runCatching {
        service.getPolicyList(server).transform(DispatchFunction(14))
    }.getOrElse { ErrorResult(-1, it.message) }

    suspend fun getCAByNode(node: String, address: String?, port: String?) = runCatching {
        val response = service.getCAByNode(node)
        // Only node is sent to the service; address and port may be null and go unchanged into
        // ContentLambda together with 0.
        response.transform(ContentLambda(address, 0, port))
    }.getOrElse { ErrorResult(-1, it.message) }

    suspend fun uploadAvatar(path: String) = runCatching {
        val response = service.uploadAvatar(path)
        if (!response.isSuccess) {
            // A null code falls back to -1, the same code used for thrown exceptions, so the code
            // alone cannot tell the two cases apart.
            ErrorResult(response.code ?: -1, response.message)
        } else {
            val data = response.data
            // Only the url of the payload is returned, and a null data gives Success(null) rather
            // than an error.
            Success(data?.url)
        }
    }.getOrElse { ErrorResult(-1, it.message) }

    suspend fun updateUserInfo(isAutoConnect: Int) = runCatching {
        val response = service.updateUserInfo(isAutoConnect)
        if (!response.isSuccess) {
            ErrorResult(response.code ?: -1, response.message)
        } else {
            val data = response.data
            Success(data)
        }
    }.getOrElse { ErrorResult(-1, it.message) }

    suspend fun submitFeedback(content: String) = runCatching {
        val response = service.submitFeedback(content)
        if (!response.isSuccess) {
            ErrorResult(response.code ?: -1, response.message)
        } else {
            val data = response.data
            Success(data)
        }
    }.getOrElse { ErrorResult(-1, it.message) }

    suspend fun getUpdate() = runCatching {
        val response = service.getUpdate()
        response.transform(DispatchFunction(12))
    }.getOrElse { ErrorResult(-1, it.message) }

    suspend fun checkUpdate() = runCatching {
        val response = service.checkUpdate()
        // This method does not check isSuccess: only a response code of exactly 1001 counts as
        // success, with no payload, and any other code yields an ErrorResult with code -1.
        if (response.code == 1001) {
            Success<Any>(null)
        } else ErrorResult(-1, "")
    }.getOrElse { ErrorResult(-1, it.message) }

    suspend fun getServerList() = runCatching {
        service.getServerList().transform(DispatchFunction(13))
    }.getOrElse { ErrorResult(-1, it.message) }

    /**
     * page and pageSize are forwarded unchanged; no range check happens here, so any bounds are
     * left to the service.
     */
    suspend fun getApplicationList(page: Int, pageSize: Int) = runCatching {
        val response = service.getApplicationList(page, pageSize)
        response.transform(DispatchFunction(11))
    }.getOrElse { ErrorResult(-1, it.message) }

    suspend fun sendResetEmailCode(orgCode: String, account: String, captchaUUID: String, verificationCode: String) = runCatching {
        val response = service.sendResetEmailCode(orgCode, account, captchaUUID, verificationCode)
        if (!response.isSuccess) {
            ErrorResult(response.code ?: -1, response.message)
        } else {
            val data = response.data
            Success(data)
        }
    }.getOrElse { ErrorResult(-1, it.message) }

    suspend fun resetPasswordBeforeLogin(
        orgCode: String,
        account: String,
        emailCode: String,
        newPassword: String
    ) = runCatching {
        val response = service.resetPwdBeforeLogin(orgCode, account, emailCode, newPassword)
        if (!response.isSuccess) {
            ErrorResult(response.code ?: -1, response.message)
        } else {
            val data = response.data
            Success(data)
        }
    }.getOrElse { ErrorResult(-1, it.message) }


    /**
     * Uses the same result mapping as resetPasswordBeforeLogin; only the service call and its
     * arguments differ.
     */
    suspend fun resetPasswordAfterLogin(oldPassword: String, newPassword: String) = runCatching {
        val response = service.resetPwdAfterLogin(oldPassword, newPassword)
        if (!response.isSuccess) {
            ErrorResult(response.code ?: -1, response.message)
        } else {
            val data = response.data
            Success(data)
        }
    }.getOrElse { ErrorResult(-1, it.message) }


}
