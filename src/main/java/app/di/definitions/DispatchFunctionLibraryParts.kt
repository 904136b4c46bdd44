package app.di.definitions

import app.lambdas.DeferredDescriptorFunction
import kotlin.reflect.KClass
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.isInterface
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.printQuoted
import kotlinx.serialization.serializerOrNull

// kotlinx.serialization internals merged into DispatchFunction by the build tools; nothing calls
// these indexes (kept out of the build).
class DispatchFunctionLibraryParts(val index: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        when (index) {
            3 -> {
                p1 as KClass<*>
                val it = p1.serializerOrNull()
                // A PolymorphicSerializer is the fallback only for interfaces. Any other class
                // without a serializer yields null.
                return it ?: let {
                    if (p1.isInterface()) {
                        return@let PolymorphicSerializer(p1)
                    }
                    return@let null
                }
            }
            4 -> {
                p1 as KClass<*>
                val it = p1.serializerOrNull()
                val it2 = it ?: let {
                    if (p1.isInterface()) {
                        return@let PolymorphicSerializer(p1)
                    }
                    return@let null
                }
                // This is the same lookup as index 3, but the serializer found is wrapped so it
                // also accepts null. When nothing is found, the result stays null.
                return if (it2 != null) it2.nullable else null
            }
            5 -> {
                p1 as ClassSerialDescriptorBuilder
                return unit
            }
            7 -> {
                p1 as ClassSerialDescriptorBuilder
                p1.element("JsonPrimitive", U3.o_2(DeferredDescriptorFunction(8)))
                p1.element("JsonNull", U3.o_2(DeferredDescriptorFunction(9)))
                p1.element("JsonLiteral", U3.o_2(DeferredDescriptorFunction(10)))
                p1.element("JsonObject", U3.o_2(DeferredDescriptorFunction(11)))
                p1.element("JsonArray", U3.o_2(DeferredDescriptorFunction(12)))
                return unit
            }
            8 -> {
                p1 as Map.Entry<*, *>
                val element = p1.key as String
                val element2 = p1.value as JsonElement
                val stringBuilder = StringBuilder()
                // The key is quoted and escaped by printQuoted, and the value uses
                // JsonElement.toString. This gives one object member, for example key a with value
                // 1 becomes "a":1.
                stringBuilder.printQuoted(element)
                return stringBuilder.append(':').append(element2).toString()
            }
        }
        return unit
    }
}
