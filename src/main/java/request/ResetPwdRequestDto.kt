/*
 * Carries the old and new password strings, both required; the constructor the serializer uses
 * checks the mask before unwrapping.
 */
package request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = ResetPwdRequestDtoSerializer::class)
data class ResetPwdRequestDto (val orlPassWord: String,val newPwd: String)   {

    // Used by the serializer; fails when a required field was not decoded.
    @OptIn(InternalSerializationApi::class)
    constructor(seenFields: Int, orlPassWord: String?, newPwd: String?) : this(
        orlPassWord.also {
            // 3 covers bits 0 and 1; a mask of 1 means newPwd was never decoded, and the
            // constructor throws here.
            if (3 != (seenFields and 3)) throwMissingFieldException(seenFields, 3, ResetPwdRequestDtoSerializer.descriptor)
        }!!,
        newPwd!!
    )

companion object {
}

}
