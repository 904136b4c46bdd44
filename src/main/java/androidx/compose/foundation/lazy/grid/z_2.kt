package androidx.compose.foundation.lazy.grid

import androidx.compose.runtime.Composer
import androidx.compose.runtime.callComposable

// Adapter: LazyGridStateKt (a = rememberLazyGridState with its defaults).
object z_2 {
    @JvmStatic
    fun a(composer: Composer): LazyGridState = composer.callComposable { rememberLazyGridState() }
}
