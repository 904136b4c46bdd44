/*
 * Implements WildcardType with at most one upper and one lower bound, each nullable. A missing
 * upper bound is reported as Object and a missing lower bound as an empty array. Equality and
 * hashing work on those reported arrays, so UNBOUNDED equals a wildcard built with an explicit
 * Object upper bound.
 */
package app.reflect.types

import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class WildcardTypeImpl(
    @JvmField val upperBound: Type?,
    @JvmField val lowerBound: Type?,
) : WildcardType {

    override fun getUpperBounds(): Array<Type> =
        arrayOf(upperBound ?: Any::class.java)

    override fun getLowerBounds(): Array<Type> =
        lowerBound?.let { arrayOf(it) } ?: emptyArray()

    override fun getTypeName(): String {
        // A lower bound takes precedence in the printed name, whatever the upper bound holds.
        val lower = lowerBound
        if (lower != null) {
            return "? super ${kotlin.reflect.b_2.a(lower)}"
        }

        val upper = upperBound
        // A null upper bound and an Object upper bound both print as "?".
        return if (upper == null || upper == Any::class.java) {
            "?"
        } else {
            "? extends ${kotlin.reflect.b_2.a(upper)}"
        }
    }

    override fun equals(other: Any?): Boolean =
        other is WildcardType &&
            upperBounds.contentEquals(other.upperBounds) &&
            lowerBounds.contentEquals(other.lowerBounds)

    override fun hashCode(): Int =
        upperBounds.contentHashCode() xor lowerBounds.contentHashCode()

    override fun toString(): String =
        typeName

    companion object {
        @JvmField
        val UNBOUNDED = WildcardTypeImpl(null, null)
    }
}
