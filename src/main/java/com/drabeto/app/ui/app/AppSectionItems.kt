/*
 * Puts the two application lists from MainState into the caller's lazy list, recent apps first and
 * then all apps. Both lists send taps to the same onClick, so the caller cannot tell from the
 * callback which section was tapped.
 */
package com.drabeto.app.ui.app

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dto.ApplicationModel
import app.util.AppHelpers
import com.drabeto.app.StringResources
import com.drabeto.app.ui.main.viewmodel.MainState

/**
 * Adds the "recently used" and "my applications" sections, each followed by a spacer.
 */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.appSectionItems(
    mainState: MainState,
    onClick: (ApplicationModel) -> Unit
) {
    // The 24 dp spacer sits inside the same item as the section, so the gap scrolls with it and
    // stays after the section.
    item {
        AppHelpers.AppListSection(
            stringResource(StringResources.app_recently_used),
            mainState.recentAppList,
            onClick as (Any?) -> Unit, currentComposer, 0
        )
        Spacer(Modifier.height(24.dp))
    }
    item {
        AppHelpers.AppListSection(
            stringResource(StringResources.app_my_applications),
            mainState.appList,
            onClick as (Any?) -> Unit, currentComposer, 0
        )
        Spacer(Modifier.height(24.dp))
    }
}
