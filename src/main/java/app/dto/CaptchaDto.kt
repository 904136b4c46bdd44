/*
 * Holds a nullable ttl, uuid and blob, encoded through CaptchaDtoSerializer.
 */
package app.dto

import kotlinx.serialization.Serializable

@Serializable(with = CaptchaDtoSerializer::class) data class CaptchaDto(
    var ttl: Int? = null,

    var uuid: String? = null,
    var blob: String? = null
)
