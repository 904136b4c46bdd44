/*
 * Terminal record for kotlinx.serialization, where id, userId, orgId and stat fall back to 0 when
 * absent from the input.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit SerialName sets the tag written when this class is encoded polymorphically.
 */
@Serializable
@SerialName("com.drabeto.common.common.TerminalModel")
data class TerminalModel(
	val id: Int = 0,
	val name: String?,
	val mac: String?,
	val password: String?,
	val terminalSn: String?,
	val terminalOs: String?,
	val appVersion: String?,
	val userId: Int = 0,
	val orgId: Int = 0,
	val stat: Int = 0,
	val addTime: String?,
	val loginTime: String?
)
