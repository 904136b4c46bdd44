/*
 * Holds a user's id, contact details, timestamps and auto-connect flag as one serializable record.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.drabeto.common.common.UserModel")
data class UserModel(
    val id: Int = 0,
    val userName: String?,
    val userPhone: String?,
    val userPic: String?,
    val userEmail: String?,
    val loginTime: String?,
    val createTime: String?,
    val isAutoConnect: Int = 0
) {
    companion object
}
