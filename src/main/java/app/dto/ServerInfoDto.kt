/*
 * Mirrors a server record in serialized form, with every field nullable. ServerInfoDtoSerializer
 * decodes the fields and records which ones it saw in a bit mask. It passes that mask to the
 * secondary constructor, which rejects the result unless all 15 fields appeared. A field that is
 * present but explicitly null is still accepted, because it sets its bit like any other.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = ServerInfoDtoSerializer::class)
data class ServerInfoDto(
    val id: Int?,
    val sn: String?,
    val mode: String?,
    val name: String?,
    val onlineTime: String?,
    val version: String?,
    val addr: String?,
    val shortName: String?,
    val port: String?,
    val addTime: String?,
    val isActive: Int?,
    val isDelete: Int?,
    val isOnline: Int?,
    val isEntry: Int?,
    val connectType: String?,
) {
    // Used by the serializer; every one of the 15 fields must have been decoded
    constructor(
        seen0: Int,
        id: Int?,
        sn: String?,
        mode: String?,
        name: String?,
        onlineTime: String?,
        version: String?,
        addr: String?,
        shortName: String?,
        port: String?,
        addTime: String?,
        isActive: Int?,
        isDelete: Int?,
        isOnline: Int?,
        isEntry: Int?,
        connectType: String?,
    ) : this(id, sn, mode, name, onlineTime, version, addr, shortName, port, addTime, isActive, isDelete, isOnline, isEntry, connectType) {
        // 32767 is 0x7fff, the low 15 bits, one per field. For example, if connectType (bit
        // 0x4000) never arrived, seen0 is 0x3fff and the check fails.
        if (32767 != (seen0 and 0x7fff)) {
            throwMissingFieldException(seen0, 32767, ServerInfoDtoSerializer.descriptor)
        }
    }

    companion object
}
