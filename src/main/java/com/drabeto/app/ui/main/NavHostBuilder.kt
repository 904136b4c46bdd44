/*
 * Builds the navigation graph with four routes. Home, Log and App each render
 * ComposableDestination with kind 0, 1 and 2, while Mine renders MineDestination with only the
 * controller. Each destination is wrapped in a composableLambdaInstance with its own fixed key and
 * tracking on, then cast by asContent to the content type that composable expects. All three
 * ComposableDestination instances share the state, event callback and controller captured when
 * this builder was made.
 */
package com.drabeto.app.ui.main

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.drabeto.app.ui.main.viewmodel.MainEvent
import com.drabeto.app.ui.main.viewmodel.MainState

class NavHostBuilder(
    private val state: MainState,
    private val event: (MainEvent) -> Unit,
    private val navController: NavHostController
) : (NavGraphBuilder) -> Unit {

    override fun invoke(navHost: NavGraphBuilder) {
        navHost.composable(
            "Home",
            content = composableLambdaInstance(
                -670622442,
                true,
                ComposableDestination(
                    state,
                    event,
                    navController,
                    0
                )
            ).asContent()
        )
        navHost.composable(
            "Log",
            content = composableLambdaInstance(
                -884885313,
                true,
                ComposableDestination(
                    state,
                    event,
                    navController,
                    1
                )
            ).asContent()
        )
        // Kind 2 reaches ComposableDestination's fallback branch, the app list screen; any value
        // other than 0 or 1 would do the same.
        navHost.composable(
            "App",
            content = composableLambdaInstance(
                -641348450,
                true,
                ComposableDestination(
                    state,
                    event,
                    navController,
                    2
                )
            ).asContent()
        )
        navHost.composable(
            "Mine",
            content = composableLambdaInstance(
                -397811587,
                true,
                MineDestination(
                    navController
                )
            ).asContent()
        )
    }
}

/**
 * The composable lambda as NavHost destination content; an unchecked cast, since the lambda is
 * a function of every arity and a checked cast to one arity would fail.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> Any.asContent(): T = this as T
