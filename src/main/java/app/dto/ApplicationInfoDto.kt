/*
 * Describes one serialized application entry, used as the element type of ApplicationListInfo.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * appType alone has a default, 12, so input may omit that key.
 */
@Serializable
@SerialName("com.drabeto.app.repo.datasource.dto.response.ApplicationInfoDto")
data class ApplicationInfoDto(
  val appName: String?,
  val packageName: String?,
  val appType: Int = 12,
  val jumpTo: String?,
  val urlSchema: String?,
  val clientOs: String?,
  val iconBase64: String?
) {
  companion object
}
