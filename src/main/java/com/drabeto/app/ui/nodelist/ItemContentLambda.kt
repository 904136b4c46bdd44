/*
 * Renders one row of the lazy node list. It looks up the server at the given index and draws it
 * with ServerItem, turning a click into a SelectNode event for the event callback. A thin inset
 * divider follows each row except the one whose item is last in the state's nodeList.
 */
package com.drabeto.app.ui.nodelist

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.drabeto.app.ui.nodelist.viewmodel.NodeListEvent
import com.drabeto.app.ui.nodelist.viewmodel.NodeListState
import com.drabeto.app.ui.nodelist.viewmodel.SelectNode
import app.dto.ServerInfo

class ItemContentLambda(
    private val items: List<ServerInfo>,
    private val event: (NodeListEvent) -> Unit,
    private val nodeListState: NodeListState
) {

    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        val item = items[index]
        ServerItem(item) { id ->
            event.invoke(SelectNode(id))
        }
        // 非最后一项时添加分割线
        if (nodeListState.nodeList.indexOf(item) != nodeListState.nodeList.lastIndex) {
            Divider(
                modifier = Modifier.padding(start = 48.dp),
                color = Color(0xFFF3F4F6),
                thickness = 0.5.dp
            )
        }
    }
}
