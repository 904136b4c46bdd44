/*
 * Exposes the library's internal RowScope instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

// Adapter: RowScopeInstance.
object RowScopes {
    /**
     * Shared by all callers, with no state of its own.
     */
    @JvmField
    val instance: RowScope = RowScopeInstance
}
