/*
 * Implements GenericArrayType over one stored element type, which is used as the component type,
 * as the basis of equality and hashing, and, with "[]" appended, as the printed name.
 */
package app.reflect.types

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

class GenericArrayTypeImpl(
    @JvmField val elementType: Type,
) : GenericArrayType {

    override fun getGenericComponentType(): Type =
        elementType

    override fun getTypeName(): String =
        "${kotlin.reflect.b_2.a(elementType)}[]"

    /**
     * Equality accepts any GenericArrayType with an equal component type, not only instances of
     * this class.
     */
    override fun equals(other: Any?): Boolean =
        other is GenericArrayType &&
            elementType == other.genericComponentType

    override fun hashCode(): Int =
        elementType.hashCode()

    override fun toString(): String =
        typeName
}
