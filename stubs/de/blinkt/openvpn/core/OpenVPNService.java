// Stand-in for the OpenVPNService of the de.blinkt.openvpn VPN library (an OpenVPN-for-Android
// fork that no registry serves). Binding with the action "de.blinkt.openvpn.START_SERVICE" gives
// the IOpenVPNServiceInternal binder the app uses to stop the VPN and hand over its policy; the
// connection itself is the stand-in in StandInConnection. Written from the app's callers
// (MainActivity, VpnActionCallback), not from the library's source.
package de.blinkt.openvpn.core;

import android.content.Intent;
import android.content.res.Resources;
import android.net.VpnService;
import android.os.IBinder;

import java.util.Locale;

public class OpenVPNService extends VpnService {
    public static final String START_SERVICE = "de.blinkt.openvpn.START_SERVICE";

    private final IOpenVPNServiceInternal.Stub binder = new IOpenVPNServiceInternal.Stub() {
        @Override
        public boolean stopVPN(boolean replaceConnection) {
            return StandInConnection.stop();
        }

        @Override
        public void setPolicy(String json) {
            StandInConnection.setPolicy(json);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null && START_SERVICE.equals(intent.getAction())) return binder;
        return super.onBind(intent);
    }

    /**
     * "1.5 MB" for a volume (powers of 1024), or "12.0 kbit/s" for a speed in bytes per second
     * (bits, powers of 1000). Uses the app's strings (volume_kbyte, kbits_per_second, ...) when
     * resources are given and have them.
     */
    public static String humanReadableByteCount(long bytes, boolean speed, Resources res) {
        if (speed) bytes = bytes * 8;
        int unit = speed ? 1000 : 1024;
        int exp = bytes < unit ? 0 : Math.min(3, (int) (Math.log(bytes) / Math.log(unit)));
        String number = exp == 0 ? Long.toString(bytes)
                : String.format(Locale.getDefault(), "%.1f", bytes / Math.pow(unit, exp));
        String[] names = speed
                ? new String[] {"bits_per_second", "kbits_per_second", "mbits_per_second", "gbits_per_second"}
                : new String[] {"volume_byte", "volume_kbyte", "volume_mbyte", "volume_gbyte"};
        String[] fallback = speed
                ? new String[] {"%s bit/s", "%s kbit/s", "%s Mbit/s", "%s Gbit/s"}
                : new String[] {"%s B", "%s kB", "%s MB", "%s GB"};
        int id = res == null ? 0 : VpnStatus.stringId(names[exp]);
        return id != 0 ? res.getString(id, number) : String.format(fallback[exp], number);
    }
}
