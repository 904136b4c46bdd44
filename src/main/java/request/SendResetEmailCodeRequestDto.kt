/*
 * Request body with four required strings, orgCode, loginName, uuid and verifyCode; decoding goes
 * through the secondary constructor, which validates the field mask first.
 */
package request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = SendResetEmailCodeRequestDtoSerializer::class)
data class SendResetEmailCodeRequestDto (val orgCode: String,val loginName: String,val uuid: String,val verifyCode: String)   {

    // Used by the serializer; fails when a required field was not decoded.
    @OptIn(InternalSerializationApi::class)
    constructor(seenFields: Int, orgCode: String?, loginName: String?, uuid: String?, verifyCode: String?) : this(
        orgCode.also {
            // Example: mask 14 (orgCode absent, bits 1 to 3 set) fails the test against 15 and
            // throws.
            if (15 != (seenFields and 15)) throwMissingFieldException(seenFields, 15, SendResetEmailCodeRequestDtoSerializer.descriptor)
        }!!,
        loginName!!,
        uuid!!,
        verifyCode!!
    )

companion object {
}

}
