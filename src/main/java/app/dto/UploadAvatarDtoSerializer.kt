// Written in the form the serialization plugin generates, so it relies on kotlinx.serialization internals.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import kotlinx.serialization.internal.StringSerializer

/**
 * Reads and writes UploadAvatarDto as a one-element structure whose element 0 is url, a nullable
 * string.
 */
object UploadAvatarDtoSerializer : GeneratedSerializer<UploadAvatarDto> {
    override val descriptor: SerialDescriptor=PluginGeneratedSerialDescriptor("com.drabeto.app.repo.datasource.dto.response.UploadAvatarDto", this, 1).apply {
        addElement("url", false)
    }

    /**
     * Always writes the url element, null included, between beginStructure and endStructure.
     */
    override fun serialize( encoder: Encoder, value: UploadAvatarDto)  {
        val self = value
        val output = encoder.beginStructure(descriptor)

        output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, self.url)
        output.endStructure(descriptor)

    }

    /**
     * Loops until DECODE_DONE. Any index other than 0 throws UnknownFieldException, and a url
     * element sets seen0 even when its value is null.
     */
    override fun deserialize(decoder: Decoder): UploadAvatarDto  {
        val struct = decoder.beginStructure(descriptor)
        var descField0_url: String? = null
        // Set once the only field has been decoded
        var seen0 = 0
        var shouldContinue = true
        while (shouldContinue) {
            val index = struct.decodeElementIndex(descriptor)
            when (index) {
                DECODE_DONE -> shouldContinue = false
                0 -> {
                    descField0_url = struct.decodeNullableSerializableElement(descriptor, 0, StringSerializer, descField0_url)
                    // A plain assignment works here because url is the only bit, and 1 is exactly
                    // the mask the constructor checks.
                    seen0 = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        struct.endStructure(descriptor)
        // If url never appeared, seen0 stays 0 and the constructor throws a missing-field error.
        return UploadAvatarDto(seen0, descField0_url)
    }

    /**
     * The single entry is the nullable String serializer, matching element 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf((StringSerializer).nullable)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
