/*
 * Draws one bottom navigation item for each entry in navTargets inside a RowScope. The item is
 * marked selected when its route appears in the current destination's hierarchy. The current back
 * stack entry is collected as Compose state, so each navigation recomposes the bar. Clicks go
 * through NavigateAction, and the icon and label are ContentLambda instances of kind 0 and 1 that
 * get the same destination to choose their active look.
 */
package com.drabeto.app.ui.main

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.BottomNavigationItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import app.ui.compose.invokeComposable
import com.drabeto.app.ui.main.viewmodel.MainEvent
import navigation.navTargets

class BottomNavigationContent(
    private val navController: NavController,
    private val event: (MainEvent) -> Unit
): (RowScope, Composer, Int) -> Unit {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // When the low bits of changed give no answer for scope, the composer is asked, and dirty
        // records 4 if scope changed or 2 if not. For example, changed 16 with an unchanged scope
        // gives dirty 18.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        // The body is skipped only when the masked bits equal exactly 18 and the composer allows
        // skipping. With changed 0 and an unchanged scope, dirty is 2, so that call draws the
        // items.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else invokeComposable(composer, 0) {
            // The state starts as null before the flow emits, so on the first draw destination is
            // null and no item is selected.
            val currentBackStackEntry = navController.currentBackStackEntryFlow.collectAsState(
                null
            ).value
            val destination = currentBackStackEntry?.destination
            for (nav in navTargets) {
                val modifier = Modifier.navigationBarsPadding().height(49.dp)
                // Walking the hierarchy means a destination nested under a tab's route still
                // selects that tab.
                val selected = destination?.hierarchy?.any {
                    it.route == nav.destination.route
                } ?: false
                scope.BottomNavigationItem(
                    selected = selected,
                    onClick = NavigateAction(
                        nav,
                        event,
                        navController
                    ),
                    icon = rememberComposableLambda(1778311284, true, ContentLambda(destination, 0, nav)) as @Composable () -> Unit,
                    modifier = modifier,
                    label = rememberComposableLambda(-968432009, true, ContentLambda(nav, destination)) as @Composable () -> Unit,
                )
            }
        }
    }
}
