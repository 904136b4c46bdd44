/*
 * Draws one log row of a lazy list by index: the LogInfo at that index, a click handler remembered
 * across recompositions, and a divider unless the log is last in state.logList. First and last
 * positions come from looking the log up in state.logList, not from the index into items.
 */
package com.drabeto.app.ui.log

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.drabeto.app.ui.main.viewmodel.MainState
import app.dto.LogInfo
import app.ui.support.UiSupport

class LogPageItem(
    private val items: List<Any>,
    private val state: MainState,
    private val onEvent: (Any) -> Unit
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Sets change bits only where the caller left them unset: 4 or 2 for scope, 32 or 16 for
        // index.
        var dirty = changed
        if (changed and 6 == 0) dirty = dirty or if (composer.changed(scope)) 4 else 2
        if (changed and 48 == 0) dirty = dirty or if (composer.changed(index)) 32 else 16
        // Skips only when dirty masked with 147 equals 146 and the composer allows it. For
        // example, dirty 146 may skip, while dirty 18 (from changed 0 with both arguments
        // unchanged) gives 18 and draws.
        if (dirty and 147 == 146) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Throws ClassCastException if the item at index is not a LogInfo.
        val log = items[index] as LogInfo
        composer.startReplaceableGroup(1221759764)
        // indexOf matches by equals, so duplicate entries resolve to the first match. An empty
        // logList has lastIndex -1, which equals indexOf's miss value.
        val isFirst = state.logList.indexOf(element = log) == 0
        val isLast = state.logList.indexOf(element = log) == state.logList.lastIndex
        composer.startReplaceableGroup(1979081170)
        val handlerChanged = composer.changed(onEvent)
        var rememberedValue = composer.rememberedValue()
        // A new kind-0 LogClickMapper is built only on first composition or when onEvent changes.
        // Otherwise LogItem keeps getting the same handler object.
        if (handlerChanged || rememberedValue === Composer.Companion.Empty) {
            rememberedValue = LogClickMapper(0, onEvent)
            composer.updateRememberedValue(value = rememberedValue)
        }
        composer.endReplaceableGroup()
        UiSupport.LogItem(
            log,
            isFirst,
            isLast,
            rememberedValue as Function1<Any, Unit>,
            composer,
            0
        )
        composer.startReplaceableGroup(1979085632)
        if (state.logList.indexOf(element = log) != state.logList.lastIndex) composer.draw { Divider(
            modifier = Modifier.background(Color.White, RectangleShape).padding(start = 12.dp),
            color = Color(0xFFF3F4F6),
            thickness = 0.5.dp
        ) }
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
}
