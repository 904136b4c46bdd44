package request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Body of /v3/auth/login, /v3/auth/loginByAD and /v3/common/sendLoginEmailCode. */
@Serializable
data class LoginRequestDto(
    @SerialName("loginName") val account: String,
    @SerialName("loginPassWord") val password: String,
    @SerialName("orgCode") val companyCode: String,
    val dn: String? = null,
    @SerialName("emailVerifyCode") val emailCode: String? = null,
)
