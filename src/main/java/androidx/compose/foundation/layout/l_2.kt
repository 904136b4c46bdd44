@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Adapter: BoxScopeInstance (b) and its align (f).
object l_2 {
    @JvmField
    val b: l_2 = this

    fun f(modifier: Modifier, alignment: Alignment): Modifier = with(BoxScopeInstance as BoxScope) { modifier.align(alignment) }
}
