@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package K

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Adapter for R8 outlines: A = store the composite key hash and apply it to the node,
// G = RowScope.weight(1f).
object a_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun A(hash: Int, composer: Composer, value: Int, block: Any) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block as Any?.(Int) -> Unit)
    }

    @JvmStatic
    fun G(scope: RowScope, modifier: Modifier): Modifier = with(scope) { modifier.weight(1f, true) }
}
