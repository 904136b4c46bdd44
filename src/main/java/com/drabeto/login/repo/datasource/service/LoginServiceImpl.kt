/*
 * Wraps five POST endpoints of the login flow around one shared Ktor HttpClient: requesting an
 * email code, fetching basic user info, two login variants and logout. Each method builds a JSON
 * request with the common headers and reads the reply as a GenericResponse whose data is still a
 * raw JsonElement. Only then is that element decoded into the endpoint's own DTO. On a failed
 * reply the data is dropped, and when the code or text marks a session problem the stored token is
 * cleared, UiSupport.finishAllActivities is called and the login route is opened. The methods keep
 * no state of their own besides the injected client, so no call order is required.
 */
package com.drabeto.login.repo.datasource.service

import app.model.UserInfoDto
import serialization.JsonSettings as AppJson
import app.ui.support.UiSupport
import app.util.AppHelpers
import com.alibaba.android.arouter.launcher.ARouter
import com.drabeto.common.AppManager
import com.drabeto.common.network.GenericResponse
import com.drabeto.login.repo.datasource.dto.EmailCodeDto
import com.drabeto.login.repo.datasource.dto.LoginDataDto
import request.LoginRequestDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.serialization.json.JsonElement

/**
 * Holds only the injected client, which every method reuses; the class never configures or closes
 * it.
 */
class LoginServiceImpl(val client: HttpClient) {
    suspend fun getLoginEmailCode(request: LoginRequestDto?): GenericResponse<EmailCodeDto>
    {
        // Suspends until the response arrives; a network or parsing exception thrown by Ktor
        // reaches the caller, since nothing here catches it.
        val response = client.request("https://client.vertexwan.cn/v3/common/sendLoginEmailCode") {
            contentType(ContentType.Application.Json)
            setBody(request)
            // 公共请求头
            val headers = LinkedHashMap<String, String>()
            // The request builder and a new empty map are handed to AppHelpers.addCommonHeaders;
            // the map is not read again afterwards.
            AppHelpers.addCommonHeaders(this, headers)
            method = HttpMethod.Post
        }
        // Reading the envelope with a JsonElement payload first means a failed reply whose data
        // does not fit EmailCodeDto cannot throw here.
        val result = response.body<GenericResponse<JsonElement>>()

        if (!result.isSuccess) {
            // Clearing data ensures a failed reply always reaches the caller with null data, so
            // the typed decode at the return is skipped.
            result.data = null

            // Token 过期处理 (401/403 或提示请登录)
            if (result.code == 401 || result.code == 403 ||
                (result.message?.contains("请登录") == true) ||
                (result.desc?.contains("请登录") == true)) {

                // Example: a reply with isSuccess false and code 403 clears the token, finishes
                // the activities and opens the login route, while code 500 without the prompt text
                // only has its data nulled.
                AppManager.setToken(null)
                UiSupport.finishAllActivities()
                // ARouter 跳转登录页
                ARouter.getInstance()
                    .build("/login/login")
                    .navigation()
            }
        }

        // The reply is rebuilt with the same code, message, desc and isFreshToken; only data
        // changes type. It is decoded with the shared Json settings, which can throw if a
        // successful payload does not match EmailCodeDto.
        return GenericResponse(
            code = result.code,
            message = result.message,
            desc = result.desc,
            data = result.data?.let { AppJson.json.decodeFromJsonElement(EmailCodeDto.serializer(), it) },
            isFreshToken = result.isFreshToken
        )
    }

    /**
     * Sends no body, only the JSON content type and the common headers, then follows the same
     * failure handling and decodes into UserInfoDto.
     */
    suspend fun getUserInfo(): GenericResponse<UserInfoDto>
    {
        val response = client.request("https://client.vertexwan.cn/v3/center/basic") {
            contentType(ContentType.Application.Json)
            // 公共请求头
            val headers = LinkedHashMap<String, String>()
            AppHelpers.addCommonHeaders(this, headers)
            method = HttpMethod.Post
        }
        val result = response.body<GenericResponse<JsonElement>>()

        if (!result.isSuccess) {
            result.data = null

            // Token 过期处理 (401/403 或提示请登录)
            if (result.code == 401 || result.code == 403 ||
                (result.message?.contains("请登录") == true) ||
                (result.desc?.contains("请登录") == true)) {

                AppManager.setToken(null)
                UiSupport.finishAllActivities()
                // ARouter 跳转登录页
                ARouter.getInstance()
                    .build("/login/login")
                    .navigation()
            }
        }

        return GenericResponse(
            code = result.code,
            message = result.message,
            desc = result.desc,
            data = result.data?.let { AppJson.json.decodeFromJsonElement(UserInfoDto.serializer(), it) },
            isFreshToken = result.isFreshToken
        )
    }

    /**
     * Same flow as getLoginEmailCode but decodes into LoginDataDto; a 401 or 403 reply here also
     * clears the token and opens the login route.
     */
    suspend fun login(request: LoginRequestDto?): GenericResponse<LoginDataDto>
    {
        val response = client.request("https://client.vertexwan.cn/v3/auth/login") {
            contentType(ContentType.Application.Json)
            setBody(request)
            // 公共请求头
            val headers = LinkedHashMap<String, String>()
            AppHelpers.addCommonHeaders(this, headers)
            method = HttpMethod.Post
        }
        val result = response.body<GenericResponse<JsonElement>>()

        if (!result.isSuccess) {
            result.data = null

            // Token 过期处理 (401/403 或提示请登录)
            if (result.code == 401 || result.code == 403 ||
                (result.message?.contains("请登录") == true) ||
                (result.desc?.contains("请登录") == true)) {

                AppManager.setToken(null)
                UiSupport.finishAllActivities()
                // ARouter 跳转登录页
                ARouter.getInstance()
                    .build("/login/login")
                    .navigation()
            }
        }

        return GenericResponse(
            code = result.code,
            message = result.message,
            desc = result.desc,
            data = result.data?.let { AppJson.json.decodeFromJsonElement(LoginDataDto.serializer(), it) },
            isFreshToken = result.isFreshToken
        )
    }

    /**
     * Differs from login only in the endpoint path; both send the same request type and decode
     * into LoginDataDto.
     */
    suspend fun loginByAD(request: LoginRequestDto?): GenericResponse<LoginDataDto>
    {
        val response = client.request("https://client.vertexwan.cn/v3/auth/loginByAD") {
            contentType(ContentType.Application.Json)
            // The body is the request as given; when it is null, what gets sent depends on the
            // client's serializer setup.
            setBody(request)
            // 公共请求头
            val headers = LinkedHashMap<String, String>()
            AppHelpers.addCommonHeaders(this, headers)
            method = HttpMethod.Post
        }
        val result = response.body<GenericResponse<JsonElement>>()

        if (!result.isSuccess) {
            result.data = null

            // Token 过期处理 (401/403 或提示请登录)
            if (result.code == 401 || result.code == 403 ||
                (result.message?.contains("请登录") == true) ||
                (result.desc?.contains("请登录") == true)) {

                AppManager.setToken(null)
                UiSupport.finishAllActivities()
                // ARouter 跳转登录页
                ARouter.getInstance()
                    .build("/login/login")
                    .navigation()
            }
        }

        return GenericResponse(
            code = result.code,
            message = result.message,
            desc = result.desc,
            data = result.data?.let { AppJson.json.decodeFromJsonElement(LoginDataDto.serializer(), it) },
            isFreshToken = result.isFreshToken
        )
    }

    /**
     * Returns the payload undecoded: decoding a JsonElement with its own serializer gives back an
     * equal element, which keeps the return shape in line with the other methods.
     */
    suspend fun logout(): GenericResponse<JsonElement>
    {
        val response = client.request("https://client.vertexwan.cn/v3/auth/logout") {
            contentType(ContentType.Application.Json)
            // 公共请求头
            val headers = LinkedHashMap<String, String>()
            AppHelpers.addCommonHeaders(this, headers)
            method = HttpMethod.Post
        }
        val result = response.body<GenericResponse<JsonElement>>()

        // A logout that fails with 401 or 403 still clears the token and routes to the login
        // screen, the same as the other calls.
        if (!result.isSuccess) {
            result.data = null

            // Token 过期处理 (401/403 或提示请登录)
            if (result.code == 401 || result.code == 403 ||
                (result.message?.contains("请登录") == true) ||
                (result.desc?.contains("请登录") == true)) {

                AppManager.setToken(null)
                UiSupport.finishAllActivities()
                // ARouter 跳转登录页
                ARouter.getInstance()
                    .build("/login/login")
                    .navigation()
            }
        }

        return GenericResponse(
            code = result.code,
            message = result.message,
            desc = result.desc,
            data = result.data?.let { AppJson.json.decodeFromJsonElement(JsonElement.serializer(), it) },
            isFreshToken = result.isFreshToken
        )
    }
}
