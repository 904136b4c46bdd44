package com.drabeto.app.ui.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import com.drabeto.app.ui.main.viewmodel.MainViewModel

@Composable
fun MainContent(viewModel: MainViewModel, startVpn: () -> Unit, stopVpn: () -> Unit) {
    val state = viewModel.state.value
    // Runs whenever the counter changes; the initial 0 is skipped, so each increment starts the
    // VPN once.
    LaunchedEffect(state.startVpnTrigger) {
        if (state.startVpnTrigger > 0) {
            startVpn()
        }
    }
    LaunchedEffect(state.stopVpnTrigger) {
        if (state.stopVpnTrigger > 0) {
            stopVpn()
        }
    }
}
