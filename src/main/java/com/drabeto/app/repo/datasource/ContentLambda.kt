/*
 * ContentLambda packs four single-argument bodies behind one function type. The constructor fixes
 * two captured values, first and second, and kind picks which body invoke runs and how those
 * values and the argument are cast. Kind 0 fills a Base64-decoded node template and returns the
 * text. Kinds 1, 2 and any other value add Compose lazy grid or list items to the scope passed in
 * and return Unit. A value of the wrong type fails with ClassCastException at its cast.
 */
package com.drabeto.app.repo.datasource

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.currentComposer
import app.dto.ApplicationModel
import app.util.AppHelpers
import com.drabeto.app.ui.feedback.ConnectionInfoCard
import com.drabeto.app.ui.log.LogEmptyView
import com.drabeto.app.ui.log.LogItemView
import com.drabeto.app.ui.log.LogTitle
import com.drabeto.app.ui.main.viewmodel.MainEvent
import com.drabeto.app.ui.main.viewmodel.MainState
import com.drabeto.app.ui.nodelist.NodeItem
import com.drabeto.app.ui.nodelist.viewmodel.NodeListEvent
import com.drabeto.app.ui.nodelist.viewmodel.NodeListState
import app.dto.NodeCADto
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

/**
 * Single-argument lambda shared by several call sites; [kind] selects the body that runs.
 */
class ContentLambda(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?
) : (Any?) -> Any? {

    @OptIn(ExperimentalEncodingApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        // Any kind other than 0, 1 or 2 falls through to the node-list body, so kind 3 or -1 also
        // renders nodes.
        when (kind) {
            0 -> {
                val template = argument as NodeCADto
                val address = first as String
                val port = second as String
                // 解码模板并填入地址和端口
                return String(Base64.decode(template.base64), Charsets.UTF_8)
                    .replace("[address]", address)
                    .replace("[port]", port)
            }

            1 -> {
                val appList = first as List<ApplicationModel>
                val onClick = second as (ApplicationModel) -> Unit
                val lazyGridScope = argument as LazyGridScope

                // Each app becomes one grid cell keyed by packageName, and lazy grids require
                // these keys to be unique within the list.
                lazyGridScope.items(
                    items = appList,
                    key = { it.packageName }
                ) { app ->
                    AppHelpers.AppItem(app, onClick, currentComposer, 0)
                }
                return Unit
            }

            2 -> {
                val lazyListScope = argument as LazyListScope
                val state = first as MainState
                val onEvent = second as (MainEvent) -> Unit

                lazyListScope.apply {
                    // 连接信息卡片
                    item { ConnectionInfoCard(state) }

                    // 日志标题
                    item { LogTitle() }

                    // 日志列表
                    val logList = state.logList
                    // An empty log list shows only the empty view and skips the trailing spacer. A
                    // non-empty list gets one item per log plus that spacer.
                    if (logList.isEmpty()) {
                        // 空状态
                        item { LogEmptyView() }
                    } else {
                        // Log ids serve as item keys and must be unique, so the list can track
                        // rows across updates.
                        items(
                            items = logList,
                            key = { it.id }
                        ) { log ->
                            LogItemView(log, state, onEvent)
                        }
                        // 底部分隔空间
                        item { Spacer(modifier = Modifier.height(0.dp)) }
                    }
                }
                return Unit
            }

            else -> {
                val lazyListScope = argument as LazyListScope
                val nodeListState = first as NodeListState
                val onEvent = second as (NodeListEvent) -> Unit

                // Each node becomes one item keyed by its id, and every NodeItem receives the
                // whole state alongside onEvent.
                val nodeList = nodeListState.nodeList
                lazyListScope.items(
                    items = nodeList,
                    key = { it.id }
                ) { node ->
                    NodeItem(node, onEvent, nodeListState)
                }
                return Unit
            }
        }
    }
}
