/*
 * Three required fields, a Long logTime and String id and logMessage, handled by
 * LogInfoSerializer.
 */
package app.dto

import kotlinx.serialization.Serializable

@Serializable(with = LogInfoSerializer::class) data class LogInfo(
    val logTime: Long,

    val id: String,
    val logMessage: String
)
