/*
 * Reads and writes FeedbackRequestDto as a one-element structure whose only element, content, is a
 * required string at index 0. Encoding writes content unconditionally. Decoding starts with
 * content null and a zero mask, fills both in when index 0 appears, and closes the structure. The
 * DTO's secondary constructor then throws a missing-field exception if content was never seen.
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
object FeedbackRequestDtoSerializer: GeneratedSerializer<FeedbackRequestDto> {
   /**
    * The element name content is the key used in encoded output, and required status here is what
    * the missing-field error reports against.
    */
   override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.drabeto.app.repo.datasource.dto.request.FeedbackRequestDto", this, 1).apply {
     addElement("content", isOptional = false)
    }
   override fun childSerializers(): Array<KSerializer<*>> = Array(1) { String.serializer() }
    override fun serialize(encoder: Encoder, value: FeedbackRequestDto) {
        val dataCompositeOutput = encoder.beginStructure(descriptor)
        dataCompositeOutput.encodeStringElement(descriptor, 0, value.content)
        dataCompositeOutput.endStructure(descriptor)
    }
    override fun deserialize(decoder: Decoder): FeedbackRequestDto {
    var seenFields = 0
    var content: String? = null
    val dataCompositeInput = decoder.beginStructure(descriptor)
    while (true) {
        val i = dataCompositeInput.decodeElementIndex(descriptor)
        if (i == CompositeDecoder.DECODE_DONE) break
        when (i) {
            0 -> {
                // Any index other than 0 throws UnknownFieldException, so adding a field needs a
                // new descriptor element and a new branch together.
                content = dataCompositeInput.decodeStringElement(descriptor, i)
                seenFields = seenFields or (1 shl i)
            }
            else -> throw UnknownFieldException(i)
        }
    }
    dataCompositeInput.endStructure(descriptor)
                    return FeedbackRequestDto(seenFields, content)
}
}
