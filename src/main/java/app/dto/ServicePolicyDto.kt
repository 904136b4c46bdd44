/*
 * Holds three nullable policy values: two IPsDto values and a list of strings.
 * ServicePolicyDtoSerializer decodes them and, through the bit-mask constructor, requires all
 * three to appear. The companion supplies the list's serializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = ServicePolicyDtoSerializer::class)
data class ServicePolicyDto(
    val myDomains: IPsDto?,
    val myForward: List<String>?,
    val myIps: IPsDto?,
) {
    // Used by the serializer; all three fields must have been decoded
    constructor(
        seen0: Int,
        myDomains: IPsDto?,
        myForward: List<String>?,
        myIps: IPsDto?,
    ) : this(myDomains, myForward, myIps) {
        // 7 is the bits 1, 2 and 4 for the three fields. For example, if myIps is absent, seen0 is
        // 3 and this throws.
        if (7 != (seen0 and 7)) {
            throwMissingFieldException(seen0, 7, ServicePolicyDtoSerializer.descriptor)
        }
    }

    companion object {

        /**
         * Only index 1 holds a serializer here. The null entries stand at the IPsDto positions,
         * which the serializer handles with IPsDtoSerializer directly.
         */
        val childSerializers: Array<KSerializer<*>?> = arrayOf(null, ArrayListSerializer( StringSerializer), null)
    }
}
