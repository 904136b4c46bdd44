package com.drabeto.app.repo.datasource

import app.di.definitions.DispatchFunction
import com.drabeto.app.repo.datasource.service.ServerServiceImpl
import com.drabeto.common.network.ErrorResult
import com.drabeto.common.network.Success
import extensions.transform

/**
 * Every call is wrapped in runCatching, so exceptions from the service never escape. They come
 * back as ErrorResult(-1, message), where the message may be null.
 */
class ServerDatasource(private val service: ServerServiceImpl) {

    /**
     * Each endpoint mapped through transform passes its own DispatchFunction number.
     */
    suspend fun getCaptcha() = runCatching {
        val r = service.getCaptcha()
        r.transform(DispatchFunction(10))
    }.getOrElse { ErrorResult(-1, it.message) }

    suspend fun getPolicyList(server: String) = runCatching {
        service.getPolicyList(server).transform(DispatchFunction(14))
    }.getOrElse { ErrorResult(-1, it.message) }

    suspend fun getCAByNode(node: String, account: String?, password: String?) = runCatching {
        val r = service.getCAByNode(node)
        r.transform(ContentLambda(account, 0, password))
    }.getOrElse { ErrorResult(-1, it.message) }

    suspend fun uploadAvatar(pth: String) = runCatching {
        val r = service.uploadAvatar(pth)
        if (!r.isSuccess) {
            // A response without a code is reported as -1. That is the same code used for thrown
            // exceptions, so the two cannot be told apart by code alone.
            ErrorResult(r.code ?: -1, r.message)
        } else {
            val dts = r.data
            // A successful response without data still yields Success(null), so callers must
            // handle a null url.
            Success(dts?.url)
        }
    }.getOrElse { ErrorResult(-1, it.message) }

    suspend fun updateUserInfo(roleType: Int) = runCatching {
        val r = service.updateUserInfo(roleType)
        if (!r.isSuccess) {
            ErrorResult(r.code ?: -1, r.message)
        } else {
            val dts = r.data
            Success(dts)
        }
    }.getOrElse { ErrorResult(-1, it.message) }

    suspend fun submitFeedback(s: String) = runCatching {
        val r = service.submitFeedback(s)
        if (!r.isSuccess) {
            ErrorResult(r.code ?: -1, r.message)
        } else {
            val dts = r.data
            Success(dts)
        }
    }.getOrElse { ErrorResult(-1, it.message) }

    suspend fun getUpdate() = runCatching {
        val r = service.getUpdate()
        r.transform(DispatchFunction(12))
    }.getOrElse { ErrorResult(-1, it.message) }

    suspend fun checkUpdate() = runCatching {
        val r = service.checkUpdate()
        // Only code 1001 counts as success here, and it yields Success with no payload. Every
        // other code becomes ErrorResult(-1, ""), and the server's message is not passed on.
        if (r.code == 1001) {
            Success<Any>(null)
        } else ErrorResult(-1, "")
    }.getOrElse { ErrorResult(-1, it.message) }

    suspend fun getServerList() = runCatching {
        service.getServerList().transform(DispatchFunction(13))
    }.getOrElse { ErrorResult(-1, it.message) }

    suspend fun getApplicationList(page: Int, pageSize: Int) = runCatching {
        val r = service.getApplicationList(page, pageSize)
        r.transform(DispatchFunction(11))
    }.getOrElse { ErrorResult(-1, it.message) }

    suspend fun sendResetEmailCode(account: String, uuid: String, captcha: String, type: String) = runCatching {
        val r = service.sendResetEmailCode(account, uuid, captcha, type)
        if (!r.isSuccess) {
            ErrorResult(r.code ?: -1, r.message)
        } else {
            val dts = r.data
            Success(dts)
        }
    }.getOrElse { ErrorResult(-1, it.message) }

    suspend fun resetPasswordBeforeLogin(
        account: String,
        emailCode: String,
        newPassword: String,
        confirmPassword: String
    ) = runCatching {
        val r = service.resetPwdBeforeLogin(account, emailCode, newPassword, confirmPassword)
        if (!r.isSuccess) {
            ErrorResult(r.code ?: -1, r.message)
        } else {
            val dts = r.data
            Success(dts)
        }
    }.getOrElse { ErrorResult(-1, it.message) }


    suspend fun resetPasswordAfterLogin(oldPassword: String, newPassword: String) = runCatching {
        val r = service.resetPwdAfterLogin(oldPassword, newPassword)
        if (!r.isSuccess) {
            ErrorResult(r.code ?: -1, r.message)
        } else {
            val dts = r.data
            Success(dts)
        }
    }.getOrElse { ErrorResult(-1, it.message) }


}
