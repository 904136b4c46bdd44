@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

// Adapter: RowScopeInstance.
object P_2 {
    @JvmField
    val a: RowScope = RowScopeInstance
}
