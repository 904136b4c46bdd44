package com.drabeto.common

/** The VPN connection states the screens show (constants as VpnConnectStatusMap lists them). */
enum class VpnConnectStatus {
    Unconnected,
    Connecting,
    Connected
}
