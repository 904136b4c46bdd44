/*
 * Pairs a required total with a nullable list of ApplicationInfoDto; nothing ties total to the
 * list size.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.drabeto.app.repo.datasource.dto.response.ApplicationListInfo")
data class ApplicationListInfo(val total: Int, val data: List<ApplicationInfoDto>?) {
  public companion object
}
