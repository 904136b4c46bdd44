/*
 * Hosts the node list screen: it obtains NodeListViewModel through Koin's viewModel delegate and
 * renders NodeListView from the uiState supplied by the base activity.
 */
package com.drabeto.app.ui.nodelist

import androidx.compose.runtime.Composable
import com.drabeto.app.ui.nodelist.viewmodel.NodeListEvent
import com.drabeto.app.ui.nodelist.viewmodel.NodeListState
import com.drabeto.app.ui.nodelist.viewmodel.NodeListViewModel
import com.drabeto.common.base.activity.BaseViewModelActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class NodeListActivity : BaseViewModelActivity<NodeListViewModel, NodeListEvent, NodeListState, Any>() {

    /**
     * Koin creates or reuses the view model lazily on first access.
     */
    override fun provideViewModel(): Lazy<NodeListViewModel> = viewModel()

    @Composable
    override fun renderContent() {
        NodeListView(uiState)
    }
}
