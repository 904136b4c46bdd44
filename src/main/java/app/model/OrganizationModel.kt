/*
 * Organization record for kotlinx.serialization, where id falls back to 0 when absent from the
 * input.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName replaces the class name as this type's serial name in polymorphic type tags.
 */
@Serializable
@SerialName("com.drabeto.common.common.OrganizationModel")
data class OrganizationModel(
	val id: Int = 0,
	val name: String?,
	val remark: String?,
	val code: String?,
	val sn: String?,
	val picUrl: String?,
	val cmiCode: String?
)
