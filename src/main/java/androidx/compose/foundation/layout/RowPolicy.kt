/*
 * Returns the Row measure policy from a call that holds the composer by hand.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.callComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

// Adapter: rowMeasurePolicy.
object RowPolicy {
    /**
     * Runs rowMeasurePolicy inside callComposable on the given composer, with 0 as the changed
     * value.
     */
    @JvmStatic
    fun measurePolicy(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        composer.callComposable { rowMeasurePolicy(horizontalArrangement, verticalAlignment) }
}
