package com.drabeto.app.ui.app

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dto.ApplicationModel
import app.util.AppHelpers
import com.drabeto.app.StringResources
import com.drabeto.app.ui.log.draw
import com.drabeto.app.ui.main.viewmodel.MainState

/**
 * One item of the app page's list (AppListContent): kind 0 the "recently used" section, any other
 * kind "my applications"; each section is followed by a 24dp gap.
 */
class AppListItemContent(
    private val state: MainState,
    private val onClick: (ApplicationModel) -> Unit,
    private val kind: Int
) : (LazyItemScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.draw {
        val title = if (kind == 0) StringResources.app_recently_used else StringResources.app_my_applications
        val apps = if (kind == 0) state.recentAppList else state.appList
        AppHelpers.AppListSection(stringResource(title), apps, onClick as (Any?) -> Unit, currentComposer, 0)
        Spacer(Modifier.height(24.dp))
    }
}
