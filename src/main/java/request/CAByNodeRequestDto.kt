package request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = CAByNodeRequestDtoSerializer::class)
data class CAByNodeRequestDto (val nodeId: String)   {

    // Used by the serializer; fails when a required field was not decoded.
    @OptIn(InternalSerializationApi::class)
    constructor(seenFields: Int, nodeId: String?) : this(
        nodeId.also {
            // Mask 1 is bit 0, nodeId. The check runs before !!, so a missing field raises a
            // missing-field exception, not a null pointer.
            if (1 != (seenFields and 1)) throwMissingFieldException(seenFields, 1, CAByNodeRequestDtoSerializer.descriptor)
        }!!
    )

companion object {
}

}
