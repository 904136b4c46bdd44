package com.drabeto.login.repo.datasource

import request.LoginRequestDto
import com.drabeto.login.repo.datasource.dto.EmailCodeDto
import com.drabeto.login.repo.datasource.dto.LoginDataDto
import app.model.UserInfoDto
import kotlinx.serialization.json.JsonElement
import com.drabeto.common.network.ErrorResult
import com.drabeto.common.network.NetworkBase
import com.drabeto.common.network.Success
import com.drabeto.login.repo.datasource.service.LoginServiceImpl
import kotlin.coroutines.cancellation.CancellationException

/**
 * Wraps each service call in a NetworkBase result. Failed responses and thrown errors both come
 * back as ErrorResult, so these methods throw only when the calling coroutine is cancelled.
 */
class LoginDatasource(private val service: LoginServiceImpl) {

    suspend fun login(request: LoginRequestDto): NetworkBase {
        return try {
            val response = service.login(request)
            if (!response.isSuccess) {
                ErrorResult(
                    code = response.code ?: -1,
                    message = response.message
                )
            } else {
                // A successful response with no data gives Success with null data, and a missing
                // token becomes an empty string. If data is not a LoginDataDto, the cast throws and
                // the catch below reports it as an error.
                val data = (response.data as LoginDataDto?)?.let { LoginDataDto(token = it.token ?: "") }
                Success(data = data)
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            // Anything else thrown by the call or the cast lands here with code -1, the same code used
            // when a failed response carries none.
            ErrorResult(
                code = -1,
                message = e.message
            )
        }
    }

    suspend fun loginByAD(request: LoginRequestDto): NetworkBase {
        return try {
            val response = service.loginByAD(request)
            if (!response.isSuccess) {
                ErrorResult(
                    code = response.code ?: -1,
                    message = response.message
                )
            } else {
                val data = (response.data as LoginDataDto?)?.let { LoginDataDto(token = it.token ?: "") }
                Success(data = data)
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            ErrorResult(
                code = -1,
                message = e.message
            )
        }
    }

    suspend fun getLoginEmailCode(request: LoginRequestDto): NetworkBase {
        return try {
            val response = service.getLoginEmailCode(request)
            if (!response.isSuccess) {
                ErrorResult(
                    code = response.code ?: -1,
                    message = response.message
                )
            } else {
                val data =
                    (response.data as EmailCodeDto?)?.let {
                        // A missing token or code each becomes an empty string rather than failing
                        // the whole result.
                        EmailCodeDto(
                            email = it.email,
                            token = it.token ?: "",
                            code = it.code ?: ""
                        )
                    }
                Success(data = data)
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            ErrorResult(
                code = -1,
                message = e.message
            )
        }
    }

    suspend fun getUserInfo(): NetworkBase {
        return try {
            val response = service.getUserInfo()
            if (!response.isSuccess) {
                ErrorResult(
                    code = response.code ?: -1,
                    message = response.message
                )
            } else {
                Success(data = response.data as UserInfoDto?)
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            ErrorResult(
                code = -1,
                message = e.message
            )
        }
    }

    suspend fun logout(): NetworkBase {
        return try {
            val response = service.logout()
            if (!response.isSuccess) {
                ErrorResult(
                    code = response.code ?: -1,
                    message = response.message
                )
            } else {
                // Null data still counts as success here.
                Success(data = response.data as JsonElement?)
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            ErrorResult(
                code = -1,
                message = e.message
            )
        }
    }
}
