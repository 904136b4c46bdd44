/*
 * Holds one nullable url, decoded by UploadAvatarDtoSerializer. Its seen flag reaches the checking
 * constructor, so a url that is present but null is accepted, while an absent one throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = UploadAvatarDtoSerializer::class)
data class UploadAvatarDto(
    val url: String?
) {
    // Used by the serializer; the url field must have been decoded
    constructor(seen0: Int, url: String?) : this(url) {
        if (1 != (seen0 and 1)) {
            throwMissingFieldException(seen0, 1, UploadAvatarDtoSerializer.descriptor)
        }
    }

    companion object
}
