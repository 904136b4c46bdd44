package com.drabeto.login.repo.datasource

import request.LoginRequestDto
import dto.EmailCodeDto
import dto.EmailCodeResult
import dto.LoginDto
import dto.LoginResult
import app.model.UserInfoDto
import app.serialization.JsonMap
import com.drabeto.common.network.ErrorResult
import com.drabeto.common.network.GenericResponse
import com.drabeto.common.network.NetworkBase
import com.drabeto.common.network.Success
import com.drabeto.login.repo.datasource.service.LoginServiceImpl

/**
 * Wraps each service call in a NetworkBase result. Failed responses and thrown errors both come
 * back as ErrorResult, so these methods never throw.
 */
class LoginDatasource(private val service: LoginServiceImpl) {

    suspend fun login(request: LoginRequestDto): NetworkBase {
        return try {
            val response: GenericResponse = service.login(request = request)
            if (!response.isSuccess()) {
                ErrorResult(
                    code = response.code ?: -1,
                    message = response.message
                )
            } else {
                // A successful response with no data gives Success with null data, and a missing
                // token becomes an empty string. If data is not a LoginDto, the cast throws and
                // the catch below reports it as an error.
                val data = (response.data as LoginDto?)?.let { LoginResult(token = it.token ?: "") }
                Success(data = data)
            }
        } catch (e: Throwable) {
            // Anything thrown by the call or the cast lands here with code -1, the same code used
            // when a failed response carries none.
            ErrorResult(
                code = -1,
                message = e.message
            )
        }
    }

    suspend fun loginByAD(request: LoginRequestDto): NetworkBase {
        return try {
            val response: GenericResponse = service.loginByAD(request = request)
            if (!response.isSuccess()) {
                ErrorResult(
                    code = response.code ?: -1,
                    message = response.message
                )
            } else {
                val data = (response.data as LoginDto?)?.let { LoginResult(token = it.token ?: "") }
                Success(data = data)
            }
        } catch (e: Throwable) {
            ErrorResult(
                code = -1,
                message = e.message
            )
        }
    }

    suspend fun getLoginEmailCode(request: LoginRequestDto): NetworkBase {
        return try {
            val response: GenericResponse = service.getLoginEmailCode(request = request)
            if (!response.isSuccess()) {
                ErrorResult(
                    code = response.code ?: -1,
                    message = response.message
                )
            } else {
                val data =
                    (response.data as EmailCodeDto?)?.let {
                        // A missing token or code each becomes an empty string rather than failing
                        // the whole result.
                        EmailCodeResult(
                            token = it.token ?: "",
                            code = it.code ?: ""
                        )
                    }
                Success(data = data)
            }
        } catch (e: Throwable) {
            ErrorResult(
                code = -1,
                message = e.message
            )
        }
    }

    suspend fun getUserInfo(): NetworkBase {
        return try {
            val response: GenericResponse = service.getUserInfo()
            if (!response.isSuccess()) {
                ErrorResult(
                    code = response.code ?: -1,
                    message = response.message
                )
            } else {
                Success(data = response.data as UserInfoDto?)
            }
        } catch (e: Throwable) {
            ErrorResult(
                code = -1,
                message = e.message
            )
        }
    }

    suspend fun logout(): NetworkBase {
        return try {
            val response: GenericResponse = service.logout()
            if (!response.isSuccess()) {
                ErrorResult(
                    code = response.code ?: -1,
                    message = response.message
                )
            } else {
                // Null data still counts as success here.
                Success(data = response.data as JsonMap?)
            }
        } catch (e: Throwable) {
            ErrorResult(
                code = -1,
                message = e.message
            )
        }
    }
}
