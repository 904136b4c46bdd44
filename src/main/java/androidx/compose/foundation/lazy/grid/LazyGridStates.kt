/*
 * Gives static access to a remembered lazy grid state.
 */
package androidx.compose.foundation.lazy.grid

import androidx.compose.runtime.Composer
import androidx.compose.runtime.callComposable

// Adapter: rememberLazyGridState with its defaults.
object LazyGridStates {
    /**
     * Remembered at this call site, starting at the first item with zero offset.
     */
    @JvmStatic
    fun rememberLazyGridState(composer: Composer): LazyGridState = composer.callComposable { rememberLazyGridState() }
}
