// Part of the stand-in for the de.blinkt.openvpn VPN library (an OpenVPN-for-Android fork that no
// registry serves): the call that starts a VPN profile (the app's obfuscated r2.a_2.T(profile, ctx)
// and launcher.startVpn(profile, ctx)). Written from those callers, not from the library's source.
package de.blinkt.openvpn.core;

import android.content.Context;

import de.blinkt.openvpn.VpnProfile;

public class VPNLaunchHelper {

    /**
     * Starts the profile: the stand-in connection then reports its states, PUSH data, log lines
     * and byte counts through VpnStatus. A missing or incomplete profile is logged and reported as
     * NOPROCESS.
     */
    public static void startOpenVpn(VpnProfile profile, Context context) {
        VpnStatus.rememberContext(context);
        if (profile == null) {
            VpnStatus.logError("No VPN profile to start");
            VpnStatus.updateStateString("NOPROCESS", "no profile");
            return;
        }
        int check = profile.checkProfile(context);
        if (check != VpnStatus.stringId("no_error_found")) {
            VpnStatus.logError("Profile " + profile.mName + ": " + (check != 0 ? context.getString(check) : "error in the configuration"));
            VpnStatus.updateStateString("NOPROCESS", "");
            return;
        }
        StandInConnection.start(profile, context);
    }
}
