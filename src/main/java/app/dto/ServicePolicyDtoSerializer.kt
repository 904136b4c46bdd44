// Written in the form the serialization plugin generates, so it relies on kotlinx.serialization internals.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Encodes and decodes ServicePolicyDto as three elements. The IPsDto fields go through
 * IPsDtoSerializer, and the string list goes through the serializer at index 1 of
 * ServicePolicyDto.childSerializers.
 */
object ServicePolicyDtoSerializer : GeneratedSerializer<ServicePolicyDto> {
    /**
     * There are three elements and none is optional. Their order fixes indexes 0 to 2 in
     * serialize, deserialize and childSerializers.
     */
    override val descriptor: SerialDescriptor=PluginGeneratedSerialDescriptor("com.drabeto.app.repo.datasource.dto.response.ServicePolicyDto", this, 3).apply {
        addElement("myDomains", false)
        addElement("myForward", false)
        addElement("myIps", false)
    }

    override fun serialize(encoder: Encoder, value: ServicePolicyDto)  {
        val self = value
        val output = encoder.beginStructure(descriptor)
        val childSerializers = ServicePolicyDto.childSerializers
        output.encodeNullableSerializableElement(descriptor, 0, IPsDtoSerializer, self.myDomains)
        // The cast is unchecked. It holds because the array entry is the ArrayListSerializer of
        // strings built in the companion.
        output.encodeNullableSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<List<String>>, self.myForward)
        output.encodeNullableSerializableElement(descriptor, 2, IPsDtoSerializer, self.myIps)
        output.endStructure(descriptor)

    }

    /**
     * Decodes elements in whatever order the input gives until DECODE_DONE. Any index above 2
     * throws UnknownFieldException, and each known index records a bit in seen0.
     */
    override fun deserialize(decoder: Decoder): ServicePolicyDto  {
        val struct = decoder.beginStructure(descriptor)
        val childSerializers: Array<KSerializer<*>?> = ServicePolicyDto.childSerializers
        var descField0_myDomains: IPsDto? = null
        var descField1_myForward: List<String>? = null
        var descField2_myIps: IPsDto? = null
        // One bit per decoded field
        var seen0 = 0
        var shouldContinue = true
        while (shouldContinue) {
            val index = struct.decodeElementIndex(descriptor)
            when (index) {
                DECODE_DONE -> shouldContinue = false
                0 -> {
                    descField0_myDomains = struct.decodeNullableSerializableElement(descriptor, 0, IPsDtoSerializer, descField0_myDomains)
                    seen0 = seen0 or 1
                }
                1 -> {
                    descField1_myForward = struct.decodeNullableSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<List<String>>, descField1_myForward)
                    // Indexes 0, 1 and 2 set bits 1, 2 and 4. Seeing all three yields 7, the value
                    // the constructor requires.
                    seen0 = seen0 or 2
                }
                2 -> {
                    descField2_myIps = struct.decodeNullableSerializableElement(descriptor, 2, IPsDtoSerializer, descField2_myIps)
                    seen0 = seen0 or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        struct.endStructure( descriptor)
        // The seen0 argument selects the constructor that throws a missing-field error unless
        // seen0 is 7.
        return ServicePolicyDto(seen0, descField0_myDomains, descField1_myForward, descField2_myIps)
    }

    /**
     * Listed in descriptor order, each wrapped as nullable because every property may hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
            val childSerializers: Array<KSerializer<*>?> = ServicePolicyDto.childSerializers
            return arrayOf((IPsDtoSerializer).nullable, (childSerializers[1] as KSerializer<List<String>>).nullable, (IPsDtoSerializer).nullable)
        }

    /**
     * ServicePolicyDto has no type parameters, so this list is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
