/*
 * Serializer for UpdateUserInfoRequestDto, which holds one optional Int element, isAutoConnect.
 * serialize omits the element when it equals 0, unless the format requests defaults. deserialize
 * starts from 0 and overwrites it if index 0 is read. It then passes the value and a one-bit
 * seenFields mask to the DTO's two-argument constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package request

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

@OptIn(InternalSerializationApi::class)
object UpdateUserInfoRequestDtoSerializer: GeneratedSerializer<UpdateUserInfoRequestDto> {
   override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.drabeto.app.repo.datasource.dto.request.UpdateUserInfoRequestDto", this, 1).apply {
     // isOptional = true matches the serialize branch that may leave this element out of the
     // output.
     addElement("isAutoConnect", isOptional = true)
    }
   override fun childSerializers(): Array<KSerializer<*>> = Array(1) { Int.serializer() }
    override fun serialize(encoder: Encoder, value: UpdateUserInfoRequestDto) {
        val dataCompositeOutput = encoder.beginStructure(descriptor)
        // default is isAutoConnect = 0
        if (dataCompositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.isAutoConnect != 0) {
            dataCompositeOutput.encodeIntElement(descriptor, 0, value.isAutoConnect)
        }
        dataCompositeOutput.endStructure(descriptor)
    }
    override fun deserialize(decoder: Decoder): UpdateUserInfoRequestDto {
    var seenFields = 0
    var isAutoConnect = 0
    val dataCompositeInput = decoder.beginStructure(descriptor)
    while (true) {
        val i = dataCompositeInput.decodeElementIndex(descriptor)
        if (i == CompositeDecoder.DECODE_DONE) break
        when (i) {
            0 -> {
                isAutoConnect = dataCompositeInput.decodeIntElement(descriptor, i)
                seenFields = seenFields or (1 shl i)
            }
            else -> throw UnknownFieldException(i)
        }
    }
    dataCompositeInput.endStructure(descriptor)
                    // When the input has no isAutoConnect, seenFields is 0 and isAutoConnect stays
                    // 0.
                    return UpdateUserInfoRequestDto(seenFields, isAutoConnect)
}
}
