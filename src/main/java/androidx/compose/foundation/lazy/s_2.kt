package androidx.compose.foundation.lazy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.callComposable

// Adapter: LazyListStateKt (a = rememberLazyListState with its defaults).
object s_2 {
    @JvmStatic
    fun a(composer: Composer): LazyListState = composer.callComposable { rememberLazyListState() }
}
