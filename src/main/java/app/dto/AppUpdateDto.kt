/*
 * Carries one app update record through kotlinx.serialization; only id is non-nullable.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nullable fields without defaults still count as required keys under default Json settings.
 */
@Serializable
@SerialName("com.drabeto.app.repo.datasource.dto.response.AppUpdateDto")
data class AppUpdateDto(
  val id: Int,
  val appType: String?,
  val appVersion: String?,
  val appDesc: String?,
  val stat: Int?,
  val isForce: Int?,
  val srcDomain: String?,
  val downUrl: String?,
  val addTime: String?,
  val updateTime: String?,
  val appResetVersion: String?,
  val pkgUrl: String?,
  val isNew: Int?
) {
  companion object
}
