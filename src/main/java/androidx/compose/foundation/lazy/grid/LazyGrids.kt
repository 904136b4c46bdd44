/*
 * Rebuilds a LazyVerticalGrid call from a flat argument list plus a bit mask. Each set bit selects
 * the library default for that argument.
 */
package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.callComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Adapter: LazyVerticalGrid; the last Int is the default mask.
object LazyGrids {
    /**
     * When an argument's bit is clear, a nullable argument must be non-null, or the !! throws a
     * NullPointerException. The content comes in as Any and is cast to a LazyGridScope builder.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun LazyVerticalGrid(
        columns: GridCells, modifier: Modifier?, state: LazyGridState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?, horizontalArrangement: Arrangement.Horizontal?, flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean, content: Any, composer: Composer, changed: Int, default: Int
    ) = composer.callComposable {
        // Bits run from 0x2 (modifier) to 0x100 (userScrollEnabled). The default vertical
        // arrangement follows the reverseLayout argument as passed: with default 0x20 and
        // reverseLayout true, the grid gets Arrangement.Bottom. The default state comes from
        // rememberLazyGridState, which is read within this composition.
        LazyVerticalGrid(
            columns,
            if (default and 0x2 != 0) Modifier else modifier!!,
            if (default and 0x4 != 0) rememberLazyGridState() else state!!,
            if (default and 0x8 != 0) PaddingValues(0.dp) else contentPadding!!,
            if (default and 0x10 != 0) false else reverseLayout,
            if (default and 0x20 != 0) (if (!reverseLayout) Arrangement.Top else Arrangement.Bottom) else verticalArrangement!!,
            if (default and 0x40 != 0) Arrangement.Start else horizontalArrangement!!,
            if (default and 0x80 != 0) ScrollableDefaults.flingBehavior() else flingBehavior!!,
            if (default and 0x100 != 0) true else userScrollEnabled,
            content as LazyGridScope.() -> Unit
        )
    }
}
