// Stand-in for the ConnectionStatus enum of the de.blinkt.openvpn VPN library (an OpenVPN-for-
// Android fork that no registry serves): the coarse level that goes with each reported state.
// Written from the app's callers and the stand-in connection's needs, not from the library's source.
package de.blinkt.openvpn.core;

public enum ConnectionStatus {
    LEVEL_CONNECTED,
    LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
    LEVEL_CONNECTING_SERVER_REPLIED,
    LEVEL_AUTH_FAILED,
    LEVEL_START,
    LEVEL_NOTCONNECTED,
    UNKNOWN_LEVEL;

    /** The level of a state name as the daemon reports it (CONNECTED, WAIT, AUTH_FAILED, ...). */
    static ConnectionStatus ofState(String state) {
        if (state == null) return UNKNOWN_LEVEL;
        switch (state) {
            case "CONNECTED":
                return LEVEL_CONNECTED;
            case "VPN_GENERATE_CONFIG":
                return LEVEL_START;
            case "CONNECTING": case "RESOLVE": case "TCP_CONNECT": case "WAIT": case "RECONNECTING":
                return LEVEL_CONNECTING_NO_SERVER_REPLY_YET;
            case "AUTH": case "GET_CONFIG": case "PUSH": case "ASSIGN_IP": case "ADD_ROUTES":
                return LEVEL_CONNECTING_SERVER_REPLIED;
            case "AUTH_FAILED":
                return LEVEL_AUTH_FAILED;
            case "NOPROCESS": case "EXITING": case "USER_VPN_PERMISSION_CANCELLED":
                return LEVEL_NOTCONNECTED;
            default:
                return UNKNOWN_LEVEL;
        }
    }
}
