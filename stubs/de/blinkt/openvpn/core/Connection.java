// Stand-in for the Connection class of the de.blinkt.openvpn VPN library (an OpenVPN-for-Android
// fork that no registry serves): one "remote" of a profile. Only what the app and the other
// stand-in classes use; written from the app's callers, not from the library's source.
package de.blinkt.openvpn.core;

import java.io.Serializable;

/** One server a profile can connect to. */
public class Connection implements Serializable {
    private static final long serialVersionUID = 1L;

    public String mServerName;
    public String mServerPort = "1194";
    public boolean mUseUdp = true;

    /** The config lines for this server, e.g. "remote vpn.example 443\nproto tcp-client\n". */
    public String getConnectionBlock() {
        return "remote " + mServerName + " " + mServerPort + "\n"
                + "proto " + (mUseUdp ? "udp" : "tcp-client") + "\n";
    }

    /** The port is a number from 1 to 65535. */
    public boolean hasValidPort() {
        try {
            int port = Integer.parseInt(mServerPort.trim());
            return port > 0 && port < 65536;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
