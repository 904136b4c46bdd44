/*
 * Serializer for ResetPwdRequestDto with two required string elements, orlPassWord at index 0 and
 * newPwd at index 1. serialize writes both in index order. deserialize collects whichever elements
 * arrive and marks each with bit i in seenFields. It leaves a missing one null, and the DTO
 * constructor rejects the result when either bit is absent.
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
object ResetPwdRequestDtoSerializer: GeneratedSerializer<ResetPwdRequestDto> {
   /**
    * These element names are the keys in encoded output, so orlPassWord is written and read under
    * exactly that spelling.
    */
   override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.drabeto.app.repo.datasource.dto.request.ResetPwdRequestDto", this, 2).apply {
     addElement("orlPassWord", isOptional = false)
     addElement("newPwd", isOptional = false)
    }
   override fun childSerializers(): Array<KSerializer<*>> = Array(2) { String.serializer() }
    override fun serialize(encoder: Encoder, value: ResetPwdRequestDto) {
        val dataCompositeOutput = encoder.beginStructure(descriptor)
        dataCompositeOutput.encodeStringElement(descriptor, 0, value.orlPassWord)
        dataCompositeOutput.encodeStringElement(descriptor, 1, value.newPwd)
        dataCompositeOutput.endStructure(descriptor)
    }
    override fun deserialize(decoder: Decoder): ResetPwdRequestDto {
    var seenFields = 0
    var orlPassWord: String? = null
    var newPwd: String? = null
    val dataCompositeInput = decoder.beginStructure(descriptor)
    while (true) {
        val i = dataCompositeInput.decodeElementIndex(descriptor)
        if (i == CompositeDecoder.DECODE_DONE) break
        when (i) {
            0 -> {
                // Bit 0 is orlPassWord and bit 1 is newPwd; with both present the mask is 3, the
                // value the DTO constructor requires.
                orlPassWord = dataCompositeInput.decodeStringElement(descriptor, i)
                seenFields = seenFields or (1 shl i)
            }
            1 -> {
                newPwd = dataCompositeInput.decodeStringElement(descriptor, i)
                seenFields = seenFields or (1 shl i)
            }
            else -> throw UnknownFieldException(i)
        }
    }
    dataCompositeInput.endStructure(descriptor)
                    // endStructure has already run, so the decoder has finished the structure even
                    // when this constructor then throws.
                    return ResetPwdRequestDto(seenFields, orlPassWord, newPwd)
}
}
