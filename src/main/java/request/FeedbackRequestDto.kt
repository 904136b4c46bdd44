package request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = FeedbackRequestDtoSerializer::class)
data class FeedbackRequestDto (val content: String)   {

    // Used by the serializer; fails when a required field was not decoded.
    @OptIn(InternalSerializationApi::class)
    constructor(seenFields: Int, content: String?) : this(
        content.also {
            // Mask 1 is bit 0, content. The check runs before !!, so a missing field raises a
            // missing-field exception, not a null pointer.
            if (1 != (seenFields and 1)) throwMissingFieldException(seenFields, 1, FeedbackRequestDtoSerializer.descriptor)
        }!!
    )

companion object {
}

}
