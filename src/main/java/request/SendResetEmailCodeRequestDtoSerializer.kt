/*
 * Maps SendResetEmailCodeRequestDto to a four-element structure and back. The descriptor fixes
 * indices 0 to 3 as orgCode, loginName, uuid and verifyCode, all required. serialize emits each
 * string in that order and skips none of them. deserialize reads indices until DECODE_DONE,
 * storing each string and setting the matching seenFields bit. It then closes the structure and
 * lets the DTO's secondary constructor throw if any bit of 15 is missing.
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
object SendResetEmailCodeRequestDtoSerializer: GeneratedSerializer<SendResetEmailCodeRequestDto> {
   /**
    * Adding an element means raising this count, adding a when branch and widening the mask 15 in
    * the DTO constructor, all together.
    */
   override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.drabeto.app.repo.datasource.dto.request.SendResetEmailCodeRequestDto", this, 4).apply {
     addElement("orgCode", isOptional = false)
     addElement("loginName", isOptional = false)
     addElement("uuid", isOptional = false)
     addElement("verifyCode", isOptional = false)
    }
   /**
    * One String serializer per element, in the same order as the descriptor.
    */
   override fun childSerializers(): Array<KSerializer<*>> = Array(4) { String.serializer() }
    override fun serialize(encoder: Encoder, value: SendResetEmailCodeRequestDto) {
        val dataCompositeOutput = encoder.beginStructure(descriptor)
        dataCompositeOutput.encodeStringElement(descriptor, 0, value.orgCode)
        dataCompositeOutput.encodeStringElement(descriptor, 1, value.loginName)
        dataCompositeOutput.encodeStringElement(descriptor, 2, value.uuid)
        dataCompositeOutput.encodeStringElement(descriptor, 3, value.verifyCode)
        dataCompositeOutput.endStructure(descriptor)
    }
    override fun deserialize(decoder: Decoder): SendResetEmailCodeRequestDto {
    var seenFields = 0
    var orgCode: String? = null
    var loginName: String? = null
    var uuid: String? = null
    var verifyCode: String? = null
    val dataCompositeInput = decoder.beginStructure(descriptor)
    while (true) {
        val i = dataCompositeInput.decodeElementIndex(descriptor)
        if (i == CompositeDecoder.DECODE_DONE) break
        when (i) {
            0 -> {
                // Fields may arrive in any order; each branch sets only its own bit, so arrival
                // order does not change the final mask.
                orgCode = dataCompositeInput.decodeStringElement(descriptor, i)
                seenFields = seenFields or (1 shl i)
            }
            1 -> {
                loginName = dataCompositeInput.decodeStringElement(descriptor, i)
                seenFields = seenFields or (1 shl i)
            }
            2 -> {
                uuid = dataCompositeInput.decodeStringElement(descriptor, i)
                seenFields = seenFields or (1 shl i)
            }
            3 -> {
                verifyCode = dataCompositeInput.decodeStringElement(descriptor, i)
                seenFields = seenFields or (1 shl i)
            }
            else -> throw UnknownFieldException(i)
        }
    }
    dataCompositeInput.endStructure(descriptor)
                    // The nullable locals are passed as they are; only the constructor's mask
                    // check decides whether a missing value is an error.
                    return SendResetEmailCodeRequestDto(seenFields, orgCode, loginName, uuid, verifyCode)
}
}
