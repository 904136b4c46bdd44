/*
 * Fills the app page's lazy list. The same state and onClick are shared by every item, and the
 * header item is built with selector 0 while the main item uses 1.
 */
package com.drabeto.app.ui.app

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer

import com.drabeto.app.ui.main.viewmodel.MainState
import app.dto.ApplicationModel

/**
 * Content of the app page's LazyColumn: an optional first item, then the main item.
 */
class AppListContent(
    val showHeader: Boolean,
    val state: MainState,
    val onClick: (ApplicationModel) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        if (showHeader) {
            val content = AppListItemContent(state, onClick, 0)
            // Each item body calls its content with the item scope, the current composer and a
            // change mask of 0.
            scope.item(
                content = { content(this, currentComposer, 0) }
            )
        }
        val content = AppListItemContent(state, onClick, 1)
        scope.item(
            content = { content(this, currentComposer, 0) }
        )
    }
}
