/*
 * Encodes and decodes LogInfo as a three-element structure of a Long and two Strings, all
 * required. deserialize reads primitive elements in whatever order the decoder yields them and
 * tracks each seen index in a bit mask. It fails unless all three arrived. serialize writes them
 * in index order.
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
internal object LogInfoSerializer : GeneratedSerializer<LogInfo> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.drabeto.app.repo.datasource.dto.response.LogInfo", LogInfoSerializer, 3
    ).apply {
        addElement("logTime", false)
        addElement("id", false)
        addElement("logMessage", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Long.serializer(), String.serializer(), String.serializer())
    }

    override fun deserialize(decoder: Decoder): LogInfo {
        // local0 starts at 0L only so the Long has a value. The mask check below ensures it was
        // really decoded before use.
        var bitMask0 = 0
        var local0 = 0L
        var local1: String? = null
        var local2: String? = null

        decoder.beginStructure(descriptor).run {
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        local0 = decodeLongElement(descriptor, 0)
                        bitMask0 = bitMask0 or 0x1
                    }
                    1 -> {
                        local1 = decodeStringElement(descriptor, 1)
                        bitMask0 = bitMask0 or 0x2
                    }
                    2 -> {
                        local2 = decodeStringElement(descriptor, 2)
                        bitMask0 = bitMask0 or 0x4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)

            // All three bits are needed. Input missing logMessage leaves the mask at 0x3, and 0x3
            // and 0x7 = 0x3 differs from 0x7, so decoding fails.
            if (0x7 != bitMask0 and 0x7) throwMissingFieldException(bitMask0, 0x7, descriptor)

            // Past the mask check both strings have been decoded, so the !! assertions find
            // non-null values.
            return LogInfo(logTime = local0, id = local1!!, logMessage = local2!!)
        }
    }

    override fun serialize(encoder: Encoder, value: LogInfo) {
        encoder.beginStructure(descriptor).apply {
            // Every field is written, including an empty id or message, since none has a default.
            encodeLongElement(descriptor, 0, value.logTime)
            encodeStringElement(descriptor, 1, value.id)
            encodeStringElement(descriptor, 2, value.logMessage)
        }.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
