/*
 * Handles a bottom bar click. It first sends MainEvent.Unit when the target's destination is a
 * NavTarget.Event, then always navigates to that destination's route.
 */
package com.drabeto.app.ui.main

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import com.drabeto.app.ui.main.viewmodel.MainEvent
import navigation.NavTarget

class NavigateAction(
    private val nav: NavTarget,
    private val event: (MainEvent) -> Unit,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        val destination = nav.destination
        if (destination is NavTarget.Event) {
            event(MainEvent.Unit)
        }
        val route = destination.route
        // Navigation pops back to the graph's start destination and saves the popped state,
        // restores any saved state for the target, and avoids a second copy when the target is
        // already on top. As a result, switching tabs keeps each tab's stack.
        navController.navigate(route) {
            launchSingleTop = true
            restoreState = true
            popUpTo(navController.graph.findStartDestination().id) {
                saveState = true
            }
        }
    }
}
