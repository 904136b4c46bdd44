/*
 * Gives Java callers a LazyColumn entry point that forwards to the library's generated LazyColumn.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Adapter: LazyColumn. */
public final class LazyColumns {
    /**
     * The class only has static members, so it is never instantiated.
     */
    private LazyColumns() {
    }

    /**
     * Takes the library's own argument order, ending with the composer, the changed flags and the
     * defaults mask.
     */
    public static void LazyColumn(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
                         Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment,
                         FlingBehavior flingBehavior, boolean userScrollEnabled, Function1<? super LazyListScope, Unit> content,
                         Composer composer, int changed, int defaults) {
        // Every argument is passed on unchanged, so the bits in changed and defaults keep the
        // meaning the library gives them.
        LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
                flingBehavior, userScrollEnabled, content, composer, changed, defaults);
    }
}
