package com.drabeto.app.ui.main

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import app.lambdas.TaggedFunction1
import navigation.navTargets

class BottomNavigationContent(
    private val navController: NavController,
    private val event: TaggedFunction1
): (RowScope, Composer, Int) -> Unit {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // When the low change bits are 0, asks the composer whether scope changed: 4 if it did, 2
        // if not.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val navController = navController
            // Starts as null, so no item is selected until the first back stack entry arrives.
            val currentBackStackEntry = navController.currentBackStackEntryFlow.collectAsState(
                null,
                null,
                composer,
                48,
                2
            ).value as NavBackStackEntry?
            val destination = currentBackStackEntry?.destination
            // One item per navTargets entry, in list order.
            for (nav in navTargets) {
                val modifier = androidx.compose.foundation.layout.Q_2.d(
                    androidx.compose.foundation.layout.b_2.i(androidx.compose.ui.l_2.c),
                    49
                )
                // Also selected when a parent of the current destination has the route; false when
                // there is no destination.
                val selected = destination?.hierarchy?.any {
                    it.route == nav.destination.route as String
                } ?: false
                androidx.compose.material.j_2.c(
                    scope,
                    selected,
                    NavigateAction(
                        nav,
                        event,
                        navController
                    ),
                    androidx.compose.runtime.internal.b_2.e(1778311284, ContentLambda(destination, 0, nav), composer),
                    modifier,
                    false,
                    androidx.compose.runtime.internal.b_2.e(-968432009, ContentLambda(nav, destination), composer),
                    false,
                    null,
                    0L,
                    0L,
                    composer,
                    dirty and 0xe or 0x180c00,
                    0,
                    976
                )
            }
        }
    }
}
