/*
 * Pair of string lists, both defaulting to empty, serialized by IPsSerializer, which takes the
 * list serializers from the companion by element index.
 */
package app.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = IPsSerializer::class) data class IPs(
    val access: List<String> = emptyList(),
    val forbid: List<String> = emptyList()
) {
    internal companion object {
        // Serializers for the two string lists, by element index
        val serializers = arrayOf(ListSerializer(String.serializer()), ListSerializer(String.serializer()))
    }
}
