package com.drabeto.app.ui.main

/** What the main screen calls to start or stop the VPN (VpnActionCallback). */
typealias VpnCallback<T> = () -> T
