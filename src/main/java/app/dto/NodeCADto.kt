/*
 * Single required String field base64, encoded by NodeCADtoSerializer.
 */
package app.dto

import kotlinx.serialization.Serializable

@Serializable(with = NodeCADtoSerializer::class) data class NodeCADto internal constructor(
    val base64: String,
)
