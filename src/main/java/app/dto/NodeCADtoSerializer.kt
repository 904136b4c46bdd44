/*
 * Encodes and decodes NodeCADto as a structure with one required String element, base64.
 * deserialize loops over element indices, stores the string and sets bit 0x1, then fails unless
 * that bit is set. serialize writes the single element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object NodeCADtoSerializer : GeneratedSerializer<NodeCADto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.drabeto.app.repo.datasource.dto.response.NodeCADto", NodeCADtoSerializer, 1
    ).apply {
        addElement("base64", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }

    override fun deserialize(decoder: Decoder): NodeCADto {
        var bitMask0 = 0
        var local0: String? = null

        decoder.beginStructure(descriptor).run {
            loop@ while (true) {
                // Any index other than 0 is rejected with UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        local0 = decodeStringElement(descriptor, 0)
                        bitMask0 = bitMask0 or 0x1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)

            // For input without base64 the mask stays 0. Then 0 and 0x1 = 0, which differs from
            // 0x1, so decoding fails.
            if (0x1 != bitMask0 and 0x1) throwMissingFieldException(bitMask0, 0x1, descriptor)

            // This line is reached only when base64 was decoded, so local0 is non-null here. The
            // internal constructor is callable because this object is in the same module.
            return NodeCADto(base64 = local0!!)
        }
    }

    override fun serialize(encoder: Encoder, value: NodeCADto) {
        encoder.beginStructure(descriptor).apply {
            encodeStringElement(descriptor, 0, value.base64)
        }.endStructure(descriptor)
    }

    /**
     * NodeCADto is not generic, so no type-parameter serializers exist.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
