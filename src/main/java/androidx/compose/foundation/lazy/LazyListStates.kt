/*
 * Gives static access to a remembered lazy list state.
 */
package androidx.compose.foundation.lazy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.callComposable

// Adapter: rememberLazyListState with its defaults.
object LazyListStates {
    /**
     * Remembered at this call site, starting at the first item with zero offset.
     */
    @JvmStatic
    fun rememberLazyListState(composer: Composer): LazyListState = composer.callComposable { rememberLazyListState() }
}
