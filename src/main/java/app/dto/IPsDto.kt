/*
 * Pair of nullable string lists with no defaults. IPsDtoSerializer wraps the companion's list
 * serializers as nullable and requires both keys.
 */
package app.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = IPsDtoSerializer::class) data class IPsDto internal constructor(
    val access: List<String>?,
    val forbid: List<String>?
) {
    internal companion object {
        // Serializers for the two string lists, by element index
        val serializers = arrayOf(ListSerializer(String.serializer()), ListSerializer(String.serializer()))
    }
}
