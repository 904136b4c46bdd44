/*
 * Wraps each backend endpoint the app calls as a suspend function on one injected Ktor HttpClient.
 * Every method posts to a fixed URL, passes the request builder to AppHelpers.addCommonHeaders
 * with a fresh empty map, and reads the reply as a GenericResponse whose data is still a raw
 * JsonElement. When the reply is not successful, its data is dropped. If the code is also 401 or
 * 403, or message or desc holds the login prompt, the stored token and user data are cleared and
 * the login route is opened. Any remaining data is decoded with the shared JsonSettings json into
 * the endpoint's DTO, or kept as JSON, and returned in a new GenericResponse with the same code,
 * texts and isFreshToken.
 */
package com.drabeto.app.repo.datasource.service

import app.dto.ApplicationListInfo
import app.dto.AppUpdateDto
import app.dto.CaptchaDto
import app.dto.NodeCADto
import app.dto.ServerInfoDto
import app.dto.ServicePolicyDto
import app.dto.UploadAvatarDto
import com.alibaba.android.arouter.launcher.ARouter
import com.drabeto.common.AppManager
import com.drabeto.common.network.GenericResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import app.util.AppHelpers
import request.ApplicationListRequestDto
import request.CAByNodeRequestDto
import request.FeedbackRequestDto
import request.ResetPwdBeforeLoginRequestDto
import request.ResetPwdRequestDto
import request.SendResetEmailCodeRequestDto
import request.UpdateUserInfoRequestDto
import util.clearUserData
import serialization.JsonSettings.json
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement

/**
 * Holds nothing but the injected client, so calls on one instance share no state inside this
 * class. The logout side effects reach outside it, into AppManager and the global user data.
 */
class ServerServiceImpl (private val client: HttpClient) {

    /**获取节点列表*/
    suspend fun getServerList(): GenericResponse<List<ServerInfoDto>> {
        // The envelope is decoded first with data left as a JsonElement, so the status fields can
        // be checked before any typed decoding. A network failure, or a body that does not fit
        // GenericResponse, throws here, and nothing in this class catches it.
        return client.post{
            url("https://api.example/v3/nodes/list")
            contentType(ContentType.Application.Json)
            // Each call passes a new empty LinkedHashMap, so no map is shared between requests or
            // between methods.
            AppHelpers.addCommonHeaders(this, LinkedHashMap())
        }.body<GenericResponse<JsonElement>>().let { result ->
            if (!result.isSuccess) {
                // Dropping data on failure means the typed decode below is skipped. An error reply
                // whose data does not match ServerInfoDto therefore cannot throw, and the caller
                // gets the code and texts with null data.
                result.data=null
                // 401/403 或提示需要登录时，清除登录信息并跳转登录页
                if (result.code == 401 || result.code == 403
                    || result.message?.contains("请登录") == true
                    || result.desc?.contains("请登录") == true
                ) {
                    // Example: code 401 with isSuccess false clears the token, then the user data,
                    // then opens /login/login, and the caller still receives the response with
                    // null data. Code 500 whose texts lack the prompt skips this block. A reply
                    // that reports success is never checked, whatever its code.
                    AppManager.setToken(null)
                    clearUserData()
                    // Navigation starts from inside the request coroutine. The method does not
                    // stop there and still builds and returns its response.
                    ARouter.getInstance().build("/login/login").navigation()
                }
            }
            // Example: data holding a JSON array of two node objects becomes a List of two
            // ServerInfoDto. An element that does not fit the DTO makes decodeFromJsonElement
            // throw, and that exception reaches the caller.
            GenericResponse(result.code,result.message,result.desc,result.data?.let { it->
                json.decodeFromJsonElement(ListSerializer(ServerInfoDto.serializer()),it)
            },result.isFreshToken)
        }
    }

    /**获取策略列表*/
    suspend fun getPolicyList(nodeId:String): GenericResponse<ServicePolicyDto> {
        // Same flow as getServerList, except the node id is sent in the body and the data decodes
        // to a single ServicePolicyDto object instead of a list.
        return client.post{
            url("https://api.example/v3/policy/allPolicyList")
            contentType(ContentType.Application.Json)
            // getCAByNode sends this same CAByNodeRequestDto, so both endpoints receive the node
            // id in the same body shape.
            setBody(CAByNodeRequestDto(nodeId))
            AppHelpers.addCommonHeaders(this, LinkedHashMap())
        }.body<GenericResponse<JsonElement>>().let { result ->
            if (!result.isSuccess) {
                result.data=null
                if (result.code == 401 || result.code == 403
                    || result.message?.contains("请登录") == true
                    || result.desc?.contains("请登录") == true
                ) {
                    AppManager.setToken(null)
                    clearUserData()
                    ARouter.getInstance().build("/login/login").navigation()
                }
            }
            GenericResponse(result.code,result.message,result.desc,result.data?.let { it->
                json.decodeFromJsonElement(ServicePolicyDto.serializer(),it)
            },result.isFreshToken)
        }
    }

    /**
     * Posts with no body. The data decodes to CaptchaDto, and the declared type allows null
     * because a failed reply leaves data empty.
     */
    suspend fun getCaptcha(): GenericResponse<CaptchaDto?>  {
       return client.post{
           url("https://api.example/v3/common/getCaptchaVerify")
           contentType(ContentType.Application.Json)
           AppHelpers.addCommonHeaders(this, LinkedHashMap())
        }.body<GenericResponse<JsonElement>>().let { result ->
            if (!result.isSuccess) {
                result.data=null
                if (result.code == 401 || result.code == 403
                    || result.message?.contains("请登录") == true
                    || result.desc?.contains("请登录") == true
                ) {
                    AppManager.setToken(null)
                    clearUserData()
                    ARouter.getInstance().build("/login/login").navigation()
                }
            }
            // The typed decode runs only when the reply succeeded and carried data. A successful
            // reply with null data also returns null here without error.
            GenericResponse(result.code,result.message,result.desc,result.data?.let { it->
                json.decodeFromJsonElement(CaptchaDto.serializer(),it)
            },result.isFreshToken)
        }
    }

    /**发送密码重置邮箱验证码*/
    suspend fun sendResetEmailCode(
        orgCode: String,
        loginName: String,
        uuid: String,
        verifyCode: String
    ): GenericResponse<JsonElement?> {
        // All four arguments go into the body unchanged. Nothing is trimmed or checked before
        // sending, so empty strings reach the server as they are.
        return client.post {
            url("https://api.example/v3/common/sendResetEmailCode")
            contentType(ContentType.Application.Json)
            setBody(
                SendResetEmailCodeRequestDto(
                    orgCode = orgCode,
                    loginName = loginName,
                    uuid = uuid,
                    verifyCode = verifyCode
                )
            )
            AppHelpers.addCommonHeaders(this, LinkedHashMap())
        }.body<GenericResponse<JsonElement>>()
            .let { result ->
                if (!result.isSuccess) {
                    result.data = null
                    if (result.code == 401 || result.code == 403
                        || result.message?.contains("请登录") == true
                        || result.desc?.contains("请登录") == true
                    ) {
                        AppManager.setToken(null)
                        clearUserData()
                        ARouter.getInstance().build("/login/login").navigation()
                    }
                }
                // Decoding a JsonElement with JsonElement.serializer() yields an equal tree, so
                // callers get the server's data as raw JSON, or null on failure. The arguments are
                // named, so their order here, unlike the positional calls above, has no effect.
                GenericResponse(
                    code = result.code,
                    desc = result.desc,
                    message = result.message,
                    data = result.data?.let { json.decodeFromJsonElement(JsonElement.serializer(), it) },
                    isFreshToken = result.isFreshToken
                )
            }
    }

    /**登录前重置密码*/
    suspend fun resetPwdBeforeLogin(
        orgCode: String,
        loginName: String,
        emailVerifyCode: String,
        newPwd: String
    ): GenericResponse<JsonElement?> {
        // Uses the auth path, not the center path that resetPwdAfterLogin uses. The body carries
        // the emailed code and the new password, with no old password.
        return client.post {
            url("https://api.example/v3/auth/resetPassWord")
            contentType(ContentType.Application.Json)
            setBody(
                ResetPwdBeforeLoginRequestDto(
                    orgCode = orgCode,
                    loginName = loginName,
                    emailVerifyCode = emailVerifyCode,
                    newPwd = newPwd
                )
            )
            AppHelpers.addCommonHeaders(this, LinkedHashMap())
        }.body<GenericResponse<JsonElement>>()
            .let { result ->
                if (!result.isSuccess) {
                    result.data = null
                    if (result.code == 401 || result.code == 403
                        || result.message?.contains("请登录") == true
                        || result.desc?.contains("请登录") == true
                    ) {
                        AppManager.setToken(null)
                        clearUserData()
                        ARouter.getInstance().build("/login/login").navigation()
                    }
                }
                GenericResponse(
                    code = result.code,
                    desc = result.desc,
                    message = result.message,
                    data = result.data?.let { json.decodeFromJsonElement(JsonElement.serializer(), it) },
                    isFreshToken = result.isFreshToken
                )
            }
    }

    /**
     * 应用登录后重置密码
     */
    suspend fun resetPwdAfterLogin(oldPassword:String,newPwd:String): GenericResponse<JsonElement?> {
        // Differs from resetPwdBeforeLogin by sending the current password instead of an email
        // code and by targeting the center path. Otherwise the response handling is the same.
        return client.post{
            url("https://api.example/v3/center/resetPassWord")
            contentType(ContentType.Application.Json)
            // The arguments are positional. Swapping oldPassword and newPwd here would send them
            // in each other's fields.
            setBody(ResetPwdRequestDto(oldPassword,newPwd))
            AppHelpers.addCommonHeaders(this, LinkedHashMap())
        }.body<GenericResponse<JsonElement>>().let { result ->
            if (!result.isSuccess) {
                result.data=null
                if (result.code == 401 || result.code == 403
                    || result.message?.contains("请登录") == true
                    || result.desc?.contains("请登录") == true
                ) {
                    AppManager.setToken(null)
                    clearUserData()
                    ARouter.getInstance().build("/login/login").navigation()
                }
            }
            // The data is returned as raw JSON, so a caller that needs fields from it must read
            // them from the JsonElement itself.
            GenericResponse(
                code = result.code,
                desc = result.desc,
                message = result.message,
                data = result.data?.let {
                    json.decodeFromJsonElement(JsonElement.serializer(), it)
                },
                isFreshToken = result.isFreshToken
            )
        }
    }

    /**意见反馈*/
    suspend fun submitFeedback(content:String): GenericResponse<JsonElement?> {
        // The feedback text is the only body field. Its length and content are not checked before
        // sending.
        return client.post{
            url("https://api.example/v3/center/addAdVice")
            contentType(ContentType.Application.Json)
            setBody(FeedbackRequestDto(content))
            AppHelpers.addCommonHeaders(this, LinkedHashMap())
        }.body<GenericResponse<JsonElement>>().let { result ->
            if (!result.isSuccess) {
                result.data=null
                if (result.code == 401 || result.code == 403
                    || result.message?.contains("请登录") == true
                    || result.desc?.contains("请登录") == true
                ) {
                    AppManager.setToken(null)
                    clearUserData()
                    ARouter.getInstance().build("/login/login").navigation()
                }
            }
            GenericResponse(
                code = result.code,
                desc = result.desc,
                message = result.message,
                data = result.data?.let {
                json.decodeFromJsonElement(JsonElement.serializer(), it)
            }, isFreshToken = result.isFreshToken)
        }
    }

    /**
     * The Int is sent as given inside UpdateUserInfoRequestDto, and no range is checked here. No
     * other user fields go in this request.
     */
    suspend fun updateUserInfo(isAutoConnect:Int): GenericResponse<JsonElement?> {
        return client.post{
            url("https://api.example/v3/center/updateUserInfo")
            contentType(ContentType.Application.Json)
            setBody(UpdateUserInfoRequestDto(isAutoConnect))
            AppHelpers.addCommonHeaders(this, LinkedHashMap())
        }.body<GenericResponse<JsonElement>>().let { result ->
            if (!result.isSuccess) {
                result.data=null
                if (result.code == 401 || result.code == 403
                    || result.message?.contains("请登录") == true
                    || result.desc?.contains("请登录") == true
                ) {
                    AppManager.setToken(null)
                    clearUserData()
                    ARouter.getInstance().build("/login/login").navigation()
                }
            }
            GenericResponse(
                code = result.code,
                desc = result.desc,
                message = result.message,
                data = result.data?.let {
                    json.decodeFromJsonElement(JsonElement.serializer(), it)
                },
                isFreshToken = result.isFreshToken
            )
        }
    }

    suspend fun uploadAvatar(avatar:String): GenericResponse<UploadAvatarDto?> {
        // No contentType call here, because MultiPartFormDataContent carries its own multipart
        // type and boundary. Setting the JSON type as the other methods do would mislabel this
        // body.
        return client.post{
            url("https://api.example/v3/center/uploadUserPic")
            AppHelpers.addCommonHeaders(this, LinkedHashMap())
            setBody(MultiPartFormDataContent(
                formData {
                    // The form holds a single part named file, whose content is whatever
                    // avatar.toFormFile() returns for the given string.
                    append("file",avatar.toFormFile())
                }
            ))
        }.body<GenericResponse<JsonElement>>().let { result ->
            if (!result.isSuccess) {
                result.data=null
                if (result.code == 401 || result.code == 403
                    || result.message?.contains("请登录") == true
                    || result.desc?.contains("请登录") == true
                ) {
                    AppManager.setToken(null)
                    clearUserData()
                    ARouter.getInstance().build("/login/login").navigation()
                }
            }
            GenericResponse(
                code = result.code,
                desc = result.desc,
                message = result.message,
                data = result.data?.let {
                    // On success the server's data decodes to UploadAvatarDto. A mismatch throws
                    // to the caller rather than returning null.
                    json.decodeFromJsonElement(UploadAvatarDto.serializer(), it)
                },
                isFreshToken = result.isFreshToken
            )
        }
    }

    /**
     * Returns the update check result as raw JSON. getUpdate reads a different path and decodes
     * its data to AppUpdateDto.
     */
    suspend fun checkUpdate() : GenericResponse<JsonElement?>{
        return client.post{
            url("https://api.example/v3/center/checkUpdate")
            contentType(ContentType.Application.Json)
            AppHelpers.addCommonHeaders(this, LinkedHashMap())
        }.body<GenericResponse<JsonElement>>().let {
            if(!it.isSuccess){
                it.data=null
                if (it.code == 401 || it.code == 403
                    || it.message?.contains("请登录") == true
                    || it.desc?.contains("请登录") == true
                ) {
                    AppManager.setToken(null)
                    clearUserData()
                    ARouter.getInstance().build("/login/login").navigation()
                }
            }
            GenericResponse(
                code = it.code,
                desc = it.desc,
                message = it.message,
                data = it.data?.let {
                    json.decodeFromJsonElement(JsonElement.serializer(), it)
                },
                isFreshToken = it.isFreshToken
            )
        }
    }

    /**
     * Same request shape as checkUpdate, with an empty body and the JSON type. Here the data is
     * decoded into AppUpdateDto.
     */
    suspend fun getUpdate() : GenericResponse<AppUpdateDto?> {
        return client.post {
            url("https://api.example/v3/center/getUpdate")
            contentType(ContentType.Application.Json)
            AppHelpers.addCommonHeaders(this, LinkedHashMap())
        }.body<GenericResponse<JsonElement>>().let {
            if(!it.isSuccess){
                it.data=null
                if (it.code == 401 || it.code == 403
                    || it.message?.contains("请登录") == true
                    || it.desc?.contains("请登录") == true
                ) {
                    AppManager.setToken(null)
                    clearUserData()
                    ARouter.getInstance().build("/login/login").navigation()
                }
            }
            GenericResponse(
                code = it.code,
                desc = it.desc,
                message = it.message,
                data = it.data?.let {
                    // The inner it again means the data element, not the response.
                    json.decodeFromJsonElement(AppUpdateDto.serializer(),it)
                },
                isFreshToken = it.isFreshToken
            )
        }
    }

    /**
     * Returns one ApplicationListInfo for the requested page. Neither argument is checked, so zero
     * or negative values go to the server as they are.
     */
    suspend fun getApplicationList(page:Int,pageSize:Int) : GenericResponse<ApplicationListInfo?>{
       return client.post{
           url("https://api.example/v3/policy/appList")
           contentType(ContentType.Application.Json)
           // The page value is sent under pageNo unchanged. Whatever numbering the caller uses
           // goes straight to the server.
           setBody(ApplicationListRequestDto(pageNo = page, pageSize = pageSize))
           AppHelpers.addCommonHeaders(this, LinkedHashMap())
        }.body<GenericResponse<JsonElement>>().let {
           if(!it.isSuccess){
               it.data=null
               if (it.code == 401 || it.code == 403
                   || it.message?.contains("请登录") == true
                   || it.desc?.contains("请登录") == true
               ) {
                   AppManager.setToken(null)
                   clearUserData()
                   ARouter.getInstance().build("/login/login").navigation()
               }
           }
           // A failed page request returns null data, whatever page was asked for, so callers
           // cannot tell an empty page from an error by data alone.
           GenericResponse(
               code = it.code,
               desc = it.desc,
               message = it.message,
               data = it.data?.let {
                   json.decodeFromJsonElement(ApplicationListInfo.serializer(),it)
               },
               isFreshToken = it.isFreshToken
           )
       }
    }

    /**
     * Same body as getPolicyList, sent to the nodes path. The data decodes to NodeCADto.
     */
    suspend fun getCAByNode(nodeId:String) : GenericResponse<NodeCADto?>{
       return client.post{
           url("https://api.example/v3/nodes/getCaByNode")
           contentType(ContentType.Application.Json)
           setBody(CAByNodeRequestDto(nodeId))
           AppHelpers.addCommonHeaders(this, LinkedHashMap())
        }.body<GenericResponse<JsonElement>>().let {
           if(!it.isSuccess){
               it.data=null
               if (it.code == 401 || it.code == 403
                   || it.message?.contains("请登录") == true
                   || it.desc?.contains("请登录") == true
               ) {
                   AppManager.setToken(null)
                   clearUserData()
                   ARouter.getInstance().build("/login/login").navigation()
               }
           }
           GenericResponse(
               code = it.code,
               desc = it.desc,
               message = it.message,
               data = it.data?.let {
                   // On a failed reply this decode never runs, so the result carries only the
                   // code, texts and isFreshToken.
                   json.decodeFromJsonElement(NodeCADto.serializer(),it)
               },
               isFreshToken = it.isFreshToken
           )
       }
    }

}
