/*
 * Encodes and decodes IPsDto as a two-element structure of nullable string lists, taking the list
 * serializers from IPsDto's companion by index. deserialize collects elements into locals while
 * marking each seen index in a bit mask, rejects input lacking either key, then calls the internal
 * constructor. serialize always writes both elements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object IPsDtoSerializer : GeneratedSerializer<IPsDto> {
    /**
     * Both elements are required keys, though childSerializers lets either value be null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.drabeto.app.repo.datasource.dto.response.IPsDto", IPsDtoSerializer, 2
    ).apply {
        addElement("access", false)
        addElement("forbid", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(IPsDto.serializers[0].nullable, IPsDto.serializers[1].nullable)
    }

    override fun deserialize(decoder: Decoder): IPsDto {
        // Bit 0x1 marks access as read and bit 0x2 marks forbid.
        var bitMask0 = 0
        var local0: List<String>? = null
        var local1: List<String>? = null

        decoder.beginStructure(descriptor).run {
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        local0 = decodeNullableSerializableElement(descriptor, 0, IPsDto.serializers[0], local0)
                        bitMask0 = bitMask0 or 0x1
                    }
                    1 -> {
                        local1 = decodeNullableSerializableElement(descriptor, 1, IPsDto.serializers[1], local1)
                        bitMask0 = bitMask0 or 0x2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)

            // An input holding only access leaves the mask at 0x1. Then 0x1 and 0x3 = 0x1, which
            // differs from 0x3, so decoding fails.
            if (0x3 != bitMask0 and 0x3) throwMissingFieldException(bitMask0, 0x3, descriptor)

            return IPsDto(access = local0, forbid = local1)
        }
    }

    override fun serialize(encoder: Encoder, value: IPsDto) {
        encoder.beginStructure(descriptor).apply {
            // Null lists are written as nulls rather than omitted, so both keys always appear in
            // the output.
            encodeNullableSerializableElement(descriptor, 0, IPsDto.serializers[0], value.access)
            encodeNullableSerializableElement(descriptor, 1, IPsDto.serializers[1], value.forbid)
        }.endStructure(descriptor)
    }

    /**
     * IPsDto has no type parameters, so there are none to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
