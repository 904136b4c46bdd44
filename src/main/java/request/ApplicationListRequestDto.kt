package request

import kotlinx.serialization.Serializable

@Serializable(with = ApplicationListRequestDtoSerializer::class)
data class ApplicationListRequestDto(val pageNo: Int = 1, val pageSize: Int = 20) {

    // Used by the serializer; a field that was not decoded keeps its default.
    constructor(seenFields: Int, pageNo: Int, pageSize: Int) : this(
        if (seenFields and 1 != 0) pageNo else 1,
        if (seenFields and 2 != 0) pageSize else 20
    )
}
