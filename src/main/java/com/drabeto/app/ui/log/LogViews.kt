package com.drabeto.app.ui.log

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.dto.LogInfo
import com.drabeto.app.ui.main.viewmodel.MainEvent
import com.drabeto.app.ui.main.viewmodel.MainState

// The log list's items (ContentLambda kind 2), drawn by the hand-driven pieces beside this file.

/** "Logs from the past week" heading. */
@Composable
fun LazyItemScope.LogTitle() {
    LogComposableSingletons.header.invoke(this, currentComposer, 0)
}

/** Placeholder shown when there are no logs. */
@Composable
fun LazyItemScope.LogEmptyView() {
    LogComposableSingletons.emptyState.invoke(this, currentComposer, 0)
}

/** One log row (time and day, rounded at the list's ends, divider below); a tap opens the log's detail. */
@Suppress("UNCHECKED_CAST")
@Composable
fun LazyItemScope.LogItemView(log: LogInfo, state: MainState, onEvent: (MainEvent) -> Unit) {
    LogPageItem(state.logList, state, onEvent as (Any) -> Unit)(this, state.logList.indexOf(log), currentComposer, 0)
}
