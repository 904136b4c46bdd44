package com.drabeto.app.ui.main

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.drabeto.app.ui.main.viewmodel.MainState
import app.lambdas.TaggedFunction1

class NavHostBuilder(
    private val state: MainState,
    private val event: TaggedFunction1,
    private val navController: NavHostController
) : (NavGraphBuilder) -> Unit {

    /**
     * Registers four routes. The kind given to ComposableDestination picks the screen there: 0
     * Home, 1 Log, and 2 or any other value the app list.
     */
    override fun invoke(navHost: NavGraphBuilder) {
        val state = state
        val event = event
        val navController = navController
        androidx.navigation.compose.j_2.i(
            navHost,
            "Home",
            androidx.compose.runtime.internal.a_2(
                ComposableDestination(
                    state,
                    event,
                    navController,
                    0
                ),
                -670622442,
                true
            )
        )
        androidx.navigation.compose.j_2.i(
            navHost,
            "Log",
            androidx.compose.runtime.internal.a_2(
                ComposableDestination(
                    state,
                    event,
                    navController,
                    1
                ),
                -884885313,
                true
            )
        )
        androidx.navigation.compose.j_2.i(
            navHost,
            "App",
            androidx.compose.runtime.internal.a_2(
                ComposableDestination(
                    state,
                    event,
                    navController,
                    2
                ),
                -641348450,
                true
            )
        )
        // Mine gets only the nav controller, so that screen never sees the state or the event
        // callback.
        androidx.navigation.compose.j_2.i(
            navHost,
            "Mine",
            androidx.compose.runtime.internal.a_2(
                MineDestination(
                    navController
                ),
                -397811587,
                true
            )
        )
    }
}
