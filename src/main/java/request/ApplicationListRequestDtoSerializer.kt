/*
 * Hand-written kotlinx.serialization serializer for ApplicationListRequestDto, which has two
 * optional Int elements, pageNo at index 0 and pageSize at index 1. serialize writes an element
 * only when it differs from its default or the format asks for defaults. deserialize reads
 * elements in whatever order the decoder yields them and records each index it sees as a bit in a
 * mask. It then hands that mask and both values to a three-argument constructor of the DTO.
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
object ApplicationListRequestDtoSerializer: GeneratedSerializer<ApplicationListRequestDto> {
   /**
    * The serial name is the type name formats see; indices 0 and 1 given by these addElement calls
    * must match the indices used in serialize and in the when branches of deserialize.
    */
   override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.drabeto.app.repo.datasource.dto.request.ApplicationListRequestDto", this, 2).apply {
     addElement("pageNo", isOptional = true)
     addElement("pageSize", isOptional = true)
    }
   override fun childSerializers(): Array<KSerializer<*>> = Array(2) { Int.serializer() }
    override fun serialize(encoder: Encoder, value: ApplicationListRequestDto) {
        val dataCompositeOutput = encoder.beginStructure(descriptor)
        // defaults are pageNo = 1 and pageSize = 20
        if (dataCompositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.pageNo != 1) {
            dataCompositeOutput.encodeIntElement(descriptor, 0, value.pageNo)
        }
        if (dataCompositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.pageSize != 20) {
            dataCompositeOutput.encodeIntElement(descriptor, 1, value.pageSize)
        }
        dataCompositeOutput.endStructure(descriptor)
    }
    override fun deserialize(decoder: Decoder): ApplicationListRequestDto {
    var seenFields = 0
    // Zero is only a placeholder: if index 0 never arrives, the constructor gets 0 here with bit 0
    // of seenFields clear.
    var pageNo = 0
    var pageSize = 0
    val dataCompositeInput = decoder.beginStructure(descriptor)
    while (true) {
        val i = dataCompositeInput.decodeElementIndex(descriptor)
        if (i == CompositeDecoder.DECODE_DONE) break
        when (i) {
            0 -> {
                pageNo = dataCompositeInput.decodeIntElement(descriptor, i)
                // Reading both elements gives seenFields 3 (binary 11), and reading only pageSize
                // gives 2.
                seenFields = seenFields or (1 shl i)
            }
            1 -> {
                pageSize = dataCompositeInput.decodeIntElement(descriptor, i)
                seenFields = seenFields or (1 shl i)
            }
            else -> throw UnknownFieldException(i)
        }
    }
    dataCompositeInput.endStructure(descriptor)
                    return ApplicationListRequestDto(seenFields, pageNo, pageSize)
}
}
