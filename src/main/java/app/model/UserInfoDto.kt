/*
 * Groups an optional user, organization and terminal into one kotlinx-serializable record; any of
 * the three may be null.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.drabeto.common.common.UserInfoDto")
data class UserInfoDto(
    val user: UserModel?,
    val org: OrganizationModel?,
    val terminal: TerminalModel?
) {
    companion object
}
