// Written in the form the serialization plugin generates, so it relies on kotlinx.serialization internals.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Encodes and decodes ServerInfoDto as a 15-element structure. An element's index must mean the
 * same field in the descriptor, serialize, deserialize and childSerializers, or values land in the
 * wrong property.
 */
object ServerInfoDtoSerializer : GeneratedSerializer<ServerInfoDto> {

    /**
     * The string is the descriptor's serial name, not taken from the Kotlin class. The 15 is the
     * element count and must equal the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor= PluginGeneratedSerialDescriptor("com.drabeto.app.repo.datasource.dto.response.ServerInfoDto", this, 15).apply {
        // The false marks each element as not optional, so the descriptor reports every field as
        // required. Call order fixes the index used elsewhere; for example, addTime is index 9 and
        // connectType is 14.
        addElement("id", false)
        addElement("sn", false)
        addElement("mode", false)
        addElement("name", false)
        addElement("onlineTime", false)
        addElement("version", false)
        addElement("addr", false)
        addElement("shortName", false)
        addElement("port", false)
        addElement("addTime", false)
        addElement("isActive", false)
        addElement("isDelete", false)
        addElement("isOnline", false)
        addElement("isEntry", false)
        addElement("connectType", false)
    }

    /**
     * Writes every element in index order and passes nulls to the encoder rather than skipping
     * them. Each index uses the same Int or String serializer that deserialize and
     * childSerializers use.
     */
    override fun serialize(encoder: Encoder, value: ServerInfoDto)  {
        val self = value
        // All element writes must sit between beginStructure and the matching endStructure.
        val output = encoder.beginStructure(descriptor)
        output.encodeNullableSerializableElement(descriptor, 0, IntSerializer, self.id)
        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, self.sn)
        output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, self.mode)
        output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, self.name)
        output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, self.onlineTime)
        output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, self.version)
        output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, self.addr)
        output.encodeNullableSerializableElement(descriptor, 7, StringSerializer, self.shortName)
        output.encodeNullableSerializableElement(descriptor, 8, StringSerializer, self.port)
        output.encodeNullableSerializableElement(descriptor, 9, StringSerializer, self.addTime)
        output.encodeNullableSerializableElement(descriptor, 10, IntSerializer, self.isActive)
        output.encodeNullableSerializableElement(descriptor, 11, IntSerializer, self.isDelete)
        output.encodeNullableSerializableElement(descriptor, 12, IntSerializer, self.isOnline)
        output.encodeNullableSerializableElement(descriptor, 13, IntSerializer, self.isEntry)
        output.encodeNullableSerializableElement(descriptor, 14, StringSerializer, self.connectType)
        output.endStructure(descriptor)

    }

    /**
     * Reads element indexes until DECODE_DONE, in whatever order the input supplies them. Each
     * decoded field sets its own bit in seen0, and the constructor then checks that all bits are
     * set.
     */
    override fun deserialize(decoder: Decoder): ServerInfoDto  {
        var index: Int
        var shouldContinue = true
        // One bit per decoded field
        var seen0 = 0
        // Every field starts as null. A final null therefore means either that the field was
        // absent, which the mask catches, or that it was decoded as null, which is allowed.
        var id: Int? = null
        var sn: String? = null
        var mode: String? = null
        var name: String? = null
        var onlineTime: String? = null
        var version: String? = null
        var addr: String? = null
        var shortName: String? = null
        var port: String? = null
        var addTime: String? = null
        var isActive: Int? = null
        var isDelete: Int? = null
        var isOnline: Int? = null
        var isEntry: Int? = null
        var connectType: String? = null

        val struct = decoder.beginStructure(descriptor)
        while (shouldContinue) {
            // The decoder maps each input name to its descriptor index, so the arrival order
            // depends on the input, not on index order.
            index = struct.decodeElementIndex(descriptor)
            when (index) {
                DECODE_DONE -> shouldContinue = false
                0 -> {
                    // The value already held is passed as previousValue, so a repeated element is
                    // decoded again against what was read before.
                    id = struct.decodeNullableSerializableElement(descriptor, 0, IntSerializer, id)
                    // Index n sets bit 1 shl n. For example, index 9 (addTime) sets 0x200, and all
                    // 15 indexes together give 0x7fff.
                    seen0 = seen0 or 0x1
                }
                1 -> {
                    sn = struct.decodeNullableSerializableElement(descriptor, 1, StringSerializer, sn)
                    seen0 = seen0 or 0x2
                }
                2 -> {
                    mode = struct.decodeNullableSerializableElement(descriptor, 2, StringSerializer, mode)
                    seen0 = seen0 or 0x4
                }
                3 -> {
                    name = struct.decodeNullableSerializableElement(descriptor, 3, StringSerializer, name)
                    seen0 = seen0 or 0x8
                }
                4 -> {
                    onlineTime = struct.decodeNullableSerializableElement(descriptor, 4, StringSerializer, onlineTime)
                    seen0 = seen0 or 0x10
                }
                5 -> {
                    version = struct.decodeNullableSerializableElement(descriptor, 5, StringSerializer, version)
                    seen0 = seen0 or 0x20
                }
                6 -> {
                    addr = struct.decodeNullableSerializableElement(descriptor, 6, StringSerializer, addr)
                    seen0 = seen0 or 0x40
                }
                7 -> {
                    shortName = struct.decodeNullableSerializableElement(descriptor, 7, StringSerializer, shortName)
                    seen0 = seen0 or 0x80
                }
                8 -> {
                    port = struct.decodeNullableSerializableElement(descriptor, 8, StringSerializer, port)
                    seen0 = seen0 or 0x100
                }
                9 -> {
                    addTime = struct.decodeNullableSerializableElement(descriptor, 9, StringSerializer, addTime)
                    seen0 = seen0 or 0x200
                }
                10 -> {
                    isActive = struct.decodeNullableSerializableElement(descriptor, 10, IntSerializer, isActive)
                    seen0 = seen0 or 0x400
                }
                11 -> {
                    isDelete = struct.decodeNullableSerializableElement(descriptor, 11, IntSerializer, isDelete)
                    seen0 = seen0 or 0x800
                }
                12 -> {
                    isOnline = struct.decodeNullableSerializableElement(descriptor, 12, IntSerializer, isOnline)
                    seen0 = seen0 or 0x1000
                }
                13 -> {
                    isEntry = struct.decodeNullableSerializableElement(descriptor, 13, IntSerializer, isEntry)
                    seen0 = seen0 or 0x2000
                }
                14 -> {
                    connectType = struct.decodeNullableSerializableElement(descriptor, 14, StringSerializer, connectType)
                    seen0 = seen0 or 0x4000
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure closes the structure after DECODE_DONE, before the object is built.
        struct.endStructure(descriptor)
        // Passing seen0 selects the checking constructor. It throws a MissingFieldException naming
        // the absent fields when any bit of 0x7fff is clear.
        return ServerInfoDto(seen0, id, sn, mode, name, onlineTime, version, addr, shortName, port, addTime, isActive, isDelete, isOnline, isEntry, connectType)
    }

    /**
     * All 15 entries are nullable, in the same index order as the descriptor. Types alternate
     * exactly as in the class: Int at 0 and 10 to 13, and String elsewhere.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            (IntSerializer).nullable,
            (StringSerializer).nullable,
            (StringSerializer).nullable,
            (StringSerializer).nullable,
            (StringSerializer).nullable,
            (StringSerializer).nullable,
            (StringSerializer).nullable,
            (StringSerializer).nullable,
            (StringSerializer).nullable,
            (StringSerializer).nullable,
            (IntSerializer).nullable,
            (IntSerializer).nullable,
            (IntSerializer).nullable,
            (IntSerializer).nullable,
            (StringSerializer).nullable,
        )

    /**
     * ServerInfoDto has no type parameters, so this list is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
