package com.drabeto.app.ui.app

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import applist.AppListSection
import com.drabeto.app.StringResources
import com.drabeto.app.ui.main.viewmodel.MainState
import util.stringResource

/**
 * Adds the "recently used" and "my applications" sections, each followed by a spacer.
 */
fun LazyListScope.appSectionItems(
    mainState: MainState,
    onClick: (AppBean) -> Unit
) {
    // Each section and its trailing spacer share one lazy item, so the gap scrolls and is recycled
    // together with its section.
    item {
        AppListSection(
            stringResource(StringResources.app_recently_used),
            mainState.recentAppList,
            onClick
        )
        Spacer(Modifier.height(24.dp))
    }
    // Both sections use the same click handler, so a tap means the same thing in either list.
    item {
        AppListSection(
            stringResource(StringResources.app_my_applications),
            mainState.myAppList,
            onClick
        )
        Spacer(Modifier.height(24.dp))
    }
}
