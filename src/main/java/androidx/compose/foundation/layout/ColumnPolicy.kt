/*
 * Returns the Column measure policy from a call that holds the composer by hand.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.callComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

// Adapter: columnMeasurePolicy.
object ColumnPolicy {
    /**
     * Runs columnMeasurePolicy inside callComposable, which invokes it with this composer and 0 as
     * the changed value.
     */
    @JvmStatic
    fun measurePolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        composer.callComposable { columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
}
