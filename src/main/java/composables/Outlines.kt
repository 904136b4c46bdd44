@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Steps that the hand-driven layouts share.
object Outlines {
    // Stores the composite key hash and hands it to the node.
    @JvmStatic
    fun setCompositeKeyHash(hash: Int, composer: Composer, value: Int, block: Function2<Any?, Any?, Unit>) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block)
    }

    // RowScope.weight(modifier, 1f, fill = true)
    @JvmStatic
    fun weight(scope: RowScope, modifier: Modifier): Modifier = with(scope) { modifier.weight(1f, true) }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun setCompositeKeyHash(hash: Int, composer: Composer, value: Int, block: Any) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block as Any?.(Int) -> Unit)
    }

}
