/*
 * Converts CaptchaDto to and from structured formats through a three-element descriptor.
 * deserialize reads elements in any order, marking each seen index in a bit mask, then checks the
 * required keys and fills the ttl default. serialize writes elements in index order and leaves out
 * ttl when it holds that default.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object CaptchaDtoSerializer : GeneratedSerializer<CaptchaDto> {
    /**
     * The order in which elements are added fixes the indices used by both methods: 0 is ttl, 1 is
     * uuid and 2 is blob.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.drabeto.app.repo.datasource.dto.response.CaptchaDto", CaptchaDtoSerializer, 3
    ).apply {
        // ttl is marked optional, so it may be absent from input. uuid and blob are required keys
        // even though their values may be null.
        addElement("ttl", true)
        addElement("uuid", false)
        addElement("blob", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer().nullable, String.serializer().nullable, String.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): CaptchaDto {
        // Bit n of bitMask0 is set once element n has been read, so ttl, uuid and blob map to 0x1,
        // 0x2 and 0x4.
        var bitMask0 = 0
        var local0: Int? = null
        var local1: String? = null
        var local2: String? = null

        decoder.beginStructure(descriptor).run {
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        local0 = decodeNullableSerializableElement(descriptor, 0, Int.serializer(), local0)
                        bitMask0 = bitMask0 or 0x1
                    }
                    1 -> {
                        local1 = decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1)
                        bitMask0 = bitMask0 or 0x2
                    }
                    2 -> {
                        local2 = decodeNullableSerializableElement(descriptor, 2, String.serializer(), local2)
                        bitMask0 = bitMask0 or 0x4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)

            // Only uuid and blob must be present. A mask of 0x3 gives 0x3 and 0x6 = 0x2, which
            // differs from 0x6, so decoding fails.
            if (0x6 != bitMask0 and 0x6) throwMissingFieldException(bitMask0, 0x6, descriptor)

            return CaptchaDto().apply {
                // An absent ttl takes the default 60. An explicit null stays null, because bit 0x1
                // is set whenever the key appeared.
                ttl = if (0x1 and bitMask0 == 0) 60 else local0
                uuid = local1
                blob = local2
            }
        }
    }

    override fun serialize(encoder: Encoder, value: CaptchaDto) {
        encoder.beginStructure(descriptor).apply {
            // ttl is skipped when it equals 60 unless the format asks for defaults. A null ttl is
            // still written, because null?.equals(60) is null, not true.
            if (shouldEncodeElementDefault(descriptor, 0) || value.ttl?.equals(60) != true) {
                encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.ttl)
            }
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.uuid)
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.blob)
        }.endStructure(descriptor)
    }
}
