/*
 * Builds the main screen from view-model state. MainScreen reads the view model's current state
 * and passes each UI event to its emit method. MainContent turns changes in the VPN trigger
 * counters into start or stop callbacks, then lays out a Scaffold. One NavController is shared by
 * the bottom bar and by the NavHost in the content area, so bottom-bar taps drive the pages shown
 * above it.
 */
package com.drabeto.app.ui.main

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomNavigation
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.drabeto.app.ui.main.viewmodel.MainEvent
import com.drabeto.app.ui.main.viewmodel.MainState
import com.drabeto.app.ui.main.viewmodel.MainViewModel

@Composable
fun MainNavHost(navController: NavController, event: (MainEvent) -> Unit) {
    BottomNavigation(backgroundColor = Color.Transparent) {
        // The bottom-bar content is invoked directly with this row scope and the current composer.
        BottomNavigationContent(navController, event)(this, currentComposer, 0)
    }
}

@Composable
fun MainContent(
    state: MainState,
    event: (MainEvent) -> Unit,
    onStartVpn: VpnCallback<Unit>,
    onStopVpn: VpnCallback<Unit>
) {
    // Each effect restarts only when its key changes, and the > 0 check skips the reset to 0. For
    // example, stopVpnTrigger going 0 to 1 calls onStopVpn once, and 1 to 0 calls nothing. A
    // positive value already present on first composition also fires the callback.
    LaunchedEffect(state.startVpnTrigger) {
        if (state.startVpnTrigger > 0) onStartVpn()
    }

    LaunchedEffect(state.stopVpnTrigger) {
        if (state.stopVpnTrigger > 0) onStopVpn()
    }

    // It is remembered across recompositions, so the bar and the host keep one back stack.
    val navController = rememberNavController()
    Scaffold(
        bottomBar = {
            MainNavHost(navController, event)
        },
        content = { padding ->
            HomeScreen(state, event, navController, padding)
        },
    )
}

@Composable
fun MainScreen(
    viewModel: MainViewModel,
    onStartVpn: VpnCallback<Unit>,
    onStopVpn: VpnCallback<Unit>
) {
    // Collect state from ViewModel
    val state = viewModel.state.value
    MainContent(
        state = state,
        event = { viewModel.emit(it) },
        onStartVpn = onStartVpn,
        onStopVpn = onStopVpn
    )
}

@Composable
fun HomeScreen(
    state: MainState,
    event: (MainEvent) -> Unit,
    navController: NavHostController,
    padding: PaddingValues
) {
    // The start destination must match a route NavHostBuilder registers. Only the bottom inset
    // from the Scaffold is applied, which keeps pages clear of the bottom bar.
    NavHost(
        navController = navController,
        startDestination = "Home",
        modifier = Modifier.padding(bottom = padding.calculateBottomPadding()),
        builder = NavHostBuilder(state, event, navController)
    )
}
