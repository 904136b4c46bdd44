package request

import kotlinx.serialization.Serializable

@Serializable(with = UpdateUserInfoRequestDtoSerializer::class)
data class UpdateUserInfoRequestDto(val isAutoConnect: Int = 0) {

    // Used by the serializer; a field that was not decoded keeps its default.
    constructor(seenFields: Int, isAutoConnect: Int) : this(if (seenFields and 1 != 0) isAutoConnect else 0)
}
