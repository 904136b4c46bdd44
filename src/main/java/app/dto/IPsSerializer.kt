/*
 * Encodes and decodes IPs as a structure of two string lists, each of which may be left out.
 * deserialize reads whichever elements appear, in any order, and substitutes an empty list for any
 * that did not. serialize omits a list equal to the empty default unless the format asks for
 * defaults, so serializing IPs() writes no elements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object IPsSerializer : GeneratedSerializer<IPs> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.drabeto.app.repo.datasource.dto.response.IPs", IPsSerializer, 2
    ).apply {
        // Both elements are optional, so no missing-field check follows decoding.
        addElement("access", true)
        addElement("forbid", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(IPs.serializers[0], IPs.serializers[1])
    }

    override fun deserialize(decoder: Decoder): IPs {
        var bitMask0 = 0
        var local0: List<String>? = null
        var local1: List<String>? = null

        decoder.beginStructure(descriptor).run {
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        // The list serializer is used as is here, not wrapped as nullable as in
                        // IPsDtoSerializer.
                        local0 = decodeSerializableElement(descriptor, 0, IPs.serializers[0], local0)
                        bitMask0 = bitMask0 or 0x1
                    }
                    1 -> {
                        local1 = decodeSerializableElement(descriptor, 1, IPs.serializers[1], local1)
                        bitMask0 = bitMask0 or 0x2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)

            // An absent key leaves its local null, and the elvis operator turns that into an empty
            // list.
            return IPs(access = local0 ?: emptyList(), forbid = local1 ?: emptyList())
        }
    }

    override fun serialize(encoder: Encoder, value: IPs) {
        encoder.beginStructure(descriptor).apply {
            // The comparison is list equality, so any empty list counts as the default and is
            // skipped. For example, access = [] with forbid = ["a"] writes only forbid.
            if (shouldEncodeElementDefault(descriptor, 0) || value.access != emptyList<String>()) {
                encodeSerializableElement(descriptor, 0, IPs.serializers[0], value.access)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.forbid != emptyList<String>()) {
                encodeSerializableElement(descriptor, 1, IPs.serializers[1], value.forbid)
            }
        }.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
