// Stand-in for the VpnProfile class of the de.blinkt.openvpn VPN library (an OpenVPN-for-Android
// fork that no registry serves). Holds only the fields and methods the app uses; written from the
// app's callers (GetCaHandler, VpnActionCallback, MainActivity), not from the library's source.
package de.blinkt.openvpn;

import android.content.Context;

import de.blinkt.openvpn.core.Connection;

import java.io.Serializable;
import java.util.UUID;

/** One VPN profile: a name, the credentials the app fills in, and the servers to try. */
public class VpnProfile implements Serializable {
    private static final long serialVersionUID = 1L;

    public String mName;
    public String mUsername;
    public String mPassword;
    /** Server of the first connection; upgradeProfile() copies these three into mConnections[0]. */
    public String mServerName;
    public String mServerPort = "1194";
    public boolean mUseUdp = true;
    public Connection[] mConnections = new Connection[0];
    /** The config asked for a user name and password ("auth-user-pass"). */
    public boolean mAuthUserPass;
    /** CA certificate: the text of an inline &lt;ca&gt; block, or the file name the config gave. */
    public String mCa;

    private final UUID mUuid = UUID.randomUUID();

    public VpnProfile(String name) {
        mName = name;
    }

    public UUID getUUID() {
        return mUuid;
    }

    public String getUUIDString() {
        return mUuid.toString();
    }

    /** Brings the connection list in line with mServerName/mServerPort/mUseUdp set by the caller. */
    public void upgradeProfile() {
        if (mConnections == null || mConnections.length == 0) {
            mConnections = new Connection[] {new Connection()};
        }
        Connection first = mConnections[0];
        if (mServerName != null) first.mServerName = mServerName;
        if (mServerPort != null) first.mServerPort = mServerPort;
        first.mUseUdp = mUseUdp;
    }

    /**
     * Checks that the profile can be started. Returns the app's string resource id of the result:
     * {@code no_error_found} when it can, else the id of the message that says why not.
     */
    public int checkProfile(Context context) {
        String error = "no_error_found";
        if (mConnections == null || mConnections.length == 0 || isEmpty(mConnections[0].mServerName)) {
            error = "remote_no_server_selected";
        } else if (!mConnections[0].hasValidPort()) {
            error = "config_error_found";
        } else if (isEmpty(mCa)) {
            error = "missing_ca_certificate";
        }
        return context.getResources().getIdentifier(error, "string", context.getPackageName());
    }

    static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    @Override
    public String toString() {
        return mName;
    }
}
