/*
 * Gives static access to Box scope alignment.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Adapter: BoxScopeInstance (instance) and its align.
object BoxScopes {
    /**
     * The object itself, not a BoxScope; align below goes through BoxScopeInstance.
     */
    @JvmField
    val instance: BoxScopes = this

    /**
     * Applies BoxScope.align to the given modifier, using the library's internal scope instance.
     */
    fun align(modifier: Modifier, alignment: Alignment): Modifier = with(BoxScopeInstance as BoxScope) { modifier.align(alignment) }
}
