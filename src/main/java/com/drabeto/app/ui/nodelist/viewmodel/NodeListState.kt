/*
 * Immutable state for the node list screen; selectedNodeId starts at -1 in the view model's
 * initial state.
 */
package com.drabeto.app.ui.nodelist.viewmodel

import com.drabeto.common.mvi.UiState
import app.dto.ServerInfo

data class NodeListState(
    val isLoading: Boolean,
    val loadingTips: String,
    val autoSelect: Boolean,
    val nodeList: List<ServerInfo>,
    val selectedNodeId: Int,
): UiState
