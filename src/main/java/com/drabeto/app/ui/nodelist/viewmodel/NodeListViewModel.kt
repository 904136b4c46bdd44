/*
 * Loads the server list and handles node selection for the node list screen. On construction it
 * collects the repository's server list flow, gives each server a random delay, marks the
 * logged-in user's current server as selected and publishes the list into state. Turning
 * auto-select on picks the lowest-delay node. Selecting a node rewrites the selected flags, stores
 * the server in AppManager and the database, and finishes the active activity.
 */
package com.drabeto.app.ui.nodelist.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.drabeto.app.StringResources
import com.drabeto.app.repo.ServerRepository
import com.drabeto.app.repo.getServerList
import com.drabeto.common.AppManager
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.drabeto.common.mvi.BaseViewModel
import com.drabeto.common.network.ErrorResult
import com.drabeto.common.network.Success
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.dto.ServerInfo
import app.model.Server
import app.model.AppDatabase
import app.ui.support.UiSupport
import util.Haptics
import kotlin.random.Random

class NodeListViewModel(
    application: Application,
    repo: ServerRepository
) : BaseViewModel<NodeListState, NodeListEvent>(application) {

    init {
        val serverListFlow = repo.getServerList()
        // Collection runs in viewModelScope, so it stops when the view model is cleared. Each
        // successful emission replaces nodeList in state.
        serverListFlow.onEach { result ->
            when (result) {
                is Success<*> -> {
                    (result.data as List<ServerInfo>?)?.let { list ->
                        list.forEach { it.delay = Random.nextInt(20, 50) }
                        // The match uses the id held in userInfoState. If no server matches, none
                        // is marked and userInfoState stays as it was.
                        if (AppManager.isLoggedIn()) {
                            val selected = list.find { it.id == AppManager.userInfoState.value?.id }
                            selected?.let {
                                it.selected = true
                                AppManager.userInfoState.value = Server(it.name, it.connectType, it.id, it.addr, it.port, it.delay)
                            }
                        }
                        state.value = state.value.copy(nodeList = list)
                    }
                }
                is ErrorResult -> {
                    // On error only a short error tip is shown, and the previous nodeList is kept.
                    TipDialog.show(StringResources.app_error_retry, WaitDialog.TYPE.ERROR, 1000)
                }
            }
        }.launchIn(viewModelScope)
    }

    override fun createInitialState(): NodeListState {
        return NodeListState(false, "", false, emptyList(), -1)
    }

    override fun handleEvent(event: NodeListEvent) {
        when (event) {
            is SwitchAutoSelect -> {
                // Only enabling triggers a selection; disabling just clears the autoSelect flag.
                if (event.enable) {
                    Haptics.vibrate(20L)
                    // 选择当前延迟最低的节点
                    val best = state.value.nodeList.minByOrNull { it.delay }
                    // Picks the smallest delay: delays 35, 22 and 41 select the 22 node. An empty
                    // list selects nothing.
                    best?.let { sendEvent(SelectNode(it.id)) }
                }
                state.value = state.value.copy(
                    autoSelect = event.enable
                )
            }

            is SelectNode -> {
                Haptics.vibrate(20L)
                state.value = state.value.copy(
                    selectedNodeId = event.nodeId
                )
                // 更新本地列表中选中状态
                val updated = state.value.nodeList.map {
                    // Only nodes whose flag must change are copied. Nodes with the chosen id end
                    // up selected and all others unselected, so an id not in the list clears every
                    // flag.
                    if (it.id == event.nodeId && !it.selected) {
                        it.copy(selected = true)
                    } else if (it.id != event.nodeId && it.selected) {
                        it.copy(selected = false)
                    } else {
                        it
                    }
                }
                state.value = state.value.copy(nodeList = updated)
                // 持久化选择并关闭当前页面
                val selected = state.value.nodeList.find { it.selected }
                // With no selected node nothing is stored and the screen stays open.
                selected?.let {
                    AppManager.userInfoState.value = Server(it.name, it.connectType, it.id, it.addr, it.port, it.delay)
                    // AppDatabase.instance must already be set, or the !! throws.
                    val db = AppDatabase.instance!!
                    with(db.serverQueries) {
                        // Persists the chosen server with its id widened to Long; the delay is not
                        // stored.
                        insertServer(it.id.toLong(), it.name, it.connectType, it.addr, it.port)
                    }
                    // Finishes whichever activity is currently active, which closes the list after
                    // a selection.
                    UiSupport.findActiveActivity().finish()
                }
            }
        }
    }
}
