/*
 * Draws one cell of a lazy grid of applications. The grid passes in the scope, the index, the
 * composer and the change flags. The cell looks up the ApplicationModel at that index and forwards
 * taps to onClick.
 */
package com.drabeto.app.ui.app

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer

import app.dto.ApplicationModel
import app.util.AppHelpers

class AppGridCell(
    private val items: List<*>,
    private val onClick: (ApplicationModel) -> Unit,
) : kotlin.jvm.functions.Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Skip recomposition when neither the scope nor the index changed
        var dirty = changed
        if ((changed and 0b0110) == 0) {
            dirty = dirty or if (composer.changed(scope)) 0b0100 else 0b0010
        }
        if ((changed and 0b00110000) == 0) {
            dirty = dirty or if (composer.changed(index)) 0b00100000 else 0b00010000
        }
        // Skips only when bits 1 and 4 mark the scope and index as unchanged, bit 7 of changed is
        // set, bit 0 is clear, and the composer is skipping.
        if ((dirty and 0b10010011) == 0b10010010) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // An index outside items, or an element that is not an ApplicationModel, throws here.
        val app = items[index] as ApplicationModel
        composer.startReplaceableGroup(-472316671)
        @Suppress("UNCHECKED_CAST")
        AppHelpers.AppItem(app, onClick as (Any?) -> Unit, composer, 0)
        composer.endReplaceableGroup()
    }
}
