/*
 * Draws the node-selection screen from the view model's state and turns taps into NodeListEvents
 * sent through sendEvent. The title bar's back action finishes the hosting activity. The
 * auto-select row sends the inverse of the autoSelect value that was drawn. Each node row sends
 * SelectNode with that node's id. An empty nodeList shows a placeholder image and text in place of
 * the list.
 */
package com.drabeto.app.ui.nodelist

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dto.ServerInfo
import com.drabeto.app.DrawableResources
import com.drabeto.app.StringResources
import com.drabeto.app.ui.nodelist.viewmodel.NodeListEvent
import com.drabeto.app.ui.nodelist.viewmodel.NodeListState
import com.drabeto.app.ui.nodelist.viewmodel.NodeListViewModel
import com.drabeto.app.ui.nodelist.viewmodel.SelectNode
import com.drabeto.app.ui.nodelist.viewmodel.SwitchAutoSelect
import com.drabeto.common.IconResources
import app.ui.compose.CommonScreens

/**
 * The node list: title bar, the auto-select switch (SwitchAutoSelect) and the nodes; a tap on a
 * node sends SelectNode.
 */
@Composable
fun NodeListView(viewModel: NodeListViewModel) {
    // The state is read once per composition, and the click lambdas below capture this snapshot.
    // So the switch toggles relative to the value last drawn.
    val state = viewModel.state.value
    // The as? cast gives null when the context is not an Activity, and the back tap then does
    // nothing.
    val activity = LocalContext.current as? Activity
    // One lambda wraps sendEvent, and the switch row and every node row share it.
    val event: (NodeListEvent) -> Unit = { viewModel.sendEvent(it) }
    Column(Modifier.fillMaxSize().background(Color(0xFFF4F6FA)).statusBarsPadding()) {
        CommonScreens.TitleBar(stringResource(StringResources.app_select_node)) { activity?.finish() }
        // The whole row is the touch target, not just the switch icon.
        Row(
            Modifier.fillMaxWidth().background(Color.White).clickable { event(SwitchAutoSelect(!state.autoSelect)) }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(stringResource(StringResources.app_auto_select_node), Modifier.weight(1f), style = TextStyle(color = Color(0xFF121725), fontSize = 15.sp))
            // Unspecified tint keeps each switch drawable's own colors. The icon has no content
            // description.
            Icon(
                painterResource(if (state.autoSelect) DrawableResources.icon_switch_enable else DrawableResources.icon_switch_disable),
                null,
                tint = Color.Unspecified,
            )
        }
        Spacer(Modifier.height(12.dp))
        // An empty list shows this placeholder; no empty LazyColumn is drawn.
        if (state.nodeList.isEmpty()) {
            Column(Modifier.fillMaxWidth().padding(top = 80.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Image(painterResource(DrawableResources.img_no_node), null, Modifier.size(168.dp, 159.dp))
                Text(stringResource(StringResources.app_no_nodes), style = TextStyle(color = Color(0xFF657181), fontSize = 14.sp))
            }
        } else {
            LazyColumn(Modifier.fillMaxWidth().background(Color.White)) {
                // Keys come from each node's id through ItemKeyLambda, and the lazy list needs
                // them to be distinct. Each item rebuilds ItemContentLambda and calls it with the
                // item scope and index.
                items(state.nodeList.size, key = ItemKeyLambda({ it.id }, state.nodeList)) { index ->
                    ItemContentLambda(state.nodeList, event, state)(this, index)
                }
            }
        }
    }
}

/** One node row (NodeListContent's item): ServerItem and, except after the last node, a divider. */
@Composable
fun NodeItem(node: ServerInfo, onEvent: (NodeListEvent) -> Unit, nodeListState: NodeListState) {
    // ServerItem reports only the tapped id, which is wrapped here into SelectNode.
    ServerItem(node) { id -> onEvent(SelectNode(id)) }
    // Only the last row gets no divider. With three nodes, rows 0 and 1 get one and row 2 does
    // not. A node not found in the list gives -1, so it still gets a divider.
    if (nodeListState.nodeList.indexOf(node) != nodeListState.nodeList.lastIndex) {
        // The 48dp start equals the row's 16dp padding plus the 20dp icon plus the icon's 12dp end
        // padding. So the divider begins under the text column.
        Divider(modifier = Modifier.padding(start = 48.dp), color = Color(0xFFF3F4F6), thickness = 0.5.dp)
    }
}

/** A node: check mark when selected, name, address and measured delay; a tap gives its id. */
@Composable
fun ServerItem(item: ServerInfo, onClick: (Int) -> Unit) {
    // clickable comes before padding, so the padded area also reacts to taps.
    Row(
        Modifier.fillMaxWidth().clickable { onClick(item.id) }.padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The check icon follows item.selected, and Unspecified tint keeps the drawables' own
        // colors.
        Icon(
            painterResource(if (item.selected) IconResources.icon_round_check else IconResources.icon_round_uncheck),
            null,
            Modifier.padding(end = 12.dp).size(20.dp),
            tint = Color.Unspecified,
        )
        // weight(1f) takes the remaining width, which keeps the delay text at the right end.
        Column(Modifier.weight(1f)) {
            Text(item.name, style = TextStyle(color = Color(0xFF121725), fontSize = 15.sp, fontWeight = FontWeight.Medium))
            Text("${item.addr}:${item.port}", style = TextStyle(color = Color(0xFF657181), fontSize = 12.sp))
        }
        // The delay is printed as stored, with only "ms" appended.
        Text("${item.delay}ms", style = TextStyle(color = Color(0xFF657181), fontSize = 13.sp))
    }
}
