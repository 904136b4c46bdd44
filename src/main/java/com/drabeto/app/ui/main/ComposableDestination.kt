/*
 * Renders the NavHost destination chosen by kind: 0 shows the home screen, 1 the logs screen, and
 * every other value the app list screen. All three get the same state, event callback and
 * NavHostController. The animated scope, back stack entry and incoming changed value are not
 * passed on; each screen gets the fixed flags value 520 instead.
 */
package com.drabeto.app.ui.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.compose.invokeComposable
import app.ui.support.UiSupport
import app.util.AppHelpers
import com.drabeto.app.ui.main.viewmodel.MainEvent
import com.drabeto.app.ui.main.viewmodel.MainState

class ComposableDestination(
    private val state: MainState,
    private val event: (MainEvent) -> Unit,
    private val navController: NavHostController,
    private val kind: Int
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val flags = 520
        when (kind) {
            0 -> invokeComposable(composer, flags) {
                // This calls HomeScreen on app.vpn.AppHelpers, not on the imported
                // app.util.AppHelpers that the app list uses.
                app.vpn.AppHelpers.HomeScreen(
                    state,
                    event,
                    navController
                )
            }

            1 -> {
                UiSupport.LogsScreen(
                    state,
                    event,
                    navController,
                    composer,
                    flags
                )
            }

            else -> {
                // Function types are erased at runtime, so this cast succeeds whatever parameter
                // type event declares.
                @Suppress("UNCHECKED_CAST")
                AppHelpers.AppListScreen(
                    state,
                    event as (Any?) -> Unit,
                    navController,
                    composer,
                    flags
                )
            }
        }
    }
}
