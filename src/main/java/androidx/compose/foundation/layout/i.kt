/*
 * Gives static access to two Box internals: e returns a Box measure policy and a composes an empty
 * Box.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.callComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

// Adapter: BoxKt (e = maybeCachedBoxMeasurePolicy, a = content-less Box).
object i {
    /**
     * Returns the library's measure policy for this alignment and flag, which the library may
     * reuse from its cache.
     */
    @JvmStatic
    fun e(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)

    /**
     * Composes a Box with only the given modifier and no content, on the given composer.
     */
    @JvmStatic
    fun a(modifier: Modifier, composer: Composer, changed: Int) = composer.callComposable { Box(modifier) }
}
