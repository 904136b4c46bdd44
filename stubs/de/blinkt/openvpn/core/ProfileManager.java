// Stand-in for the ProfileManager class of the de.blinkt.openvpn VPN library (an OpenVPN-for-
// Android fork that no registry serves): keeps the VPN profiles, in memory and as files in the
// app's files directory. Only the members the app calls, written from the app's callers
// (GetCaHandler, MainActivity, VpnActionCallback), not from the library's source.
package de.blinkt.openvpn.core;

import android.content.Context;

import de.blinkt.openvpn.VpnProfile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

public class ProfileManager {
    private static final String DIR = "openvpn-profiles";
    private static ProfileManager instance;

    /** Profiles by UUID string. */
    public final HashMap<String, VpnProfile> profiles = new HashMap<>();
    private Context context;

    private ProfileManager(Context context) {
        this.context = context;
    }

    /** The profiles of this application; read from its files directory on first use. */
    public static synchronized ProfileManager getInstance(Context context) {
        Context app = context == null ? null : context.getApplicationContext();
        if (instance == null || (app != null && instance.context != null && instance.context != app)) {
            instance = new ProfileManager(app); // first use, or a new Application (process)
            instance.load();
        } else if (app != null && instance.context == null) {
            instance.context = app; // first called without a context: keep what it holds
            instance.load();
        }
        VpnStatus.rememberContext(app);
        return instance;
    }

    public VpnProfile getProfileByName(String name) {
        synchronized (profiles) {
            for (VpnProfile p : profiles.values()) {
                if (p.mName != null && p.mName.equals(name)) return p;
            }
        }
        return null;
    }

    /** Keeps the profile; unless temporary, also writes it to the files directory. */
    public static void saveProfile(Context context, VpnProfile profile, boolean temporary) {
        ProfileManager pm = getInstance(context);
        synchronized (pm.profiles) {
            pm.profiles.put(profile.getUUIDString(), profile);
        }
        File dir = pm.dir();
        if (temporary || dir == null) return;
        dir.mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, profile.getUUIDString() + ".vp")))) {
            out.writeObject(profile);
        } catch (IOException e) {
            VpnStatus.logException(e);
        }
    }

    /** Remembers the profile being started ("lastConnectedProfile" in the default preferences). */
    static void setConnectedVpnProfile(Context context, VpnProfile profile) {
        // the default preferences file, which the app clears again on disconnect
        context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putString("lastConnectedProfile", profile.getUUIDString()).apply();
        VpnStatus.setConnectedVPNProfile(profile.getUUIDString());
    }

    private File dir() {
        return context == null ? null : new File(context.getFilesDir(), DIR);
    }

    private void load() {
        File[] files = dir() == null ? null : dir().listFiles((d, n) -> n.endsWith(".vp"));
        if (files == null) return;
        for (File f : files) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
                VpnProfile p = (VpnProfile) in.readObject();
                synchronized (profiles) {
                    profiles.putIfAbsent(p.getUUIDString(), p);
                }
            } catch (IOException | ClassNotFoundException | ClassCastException e) {
                VpnStatus.logException(e);
            }
        }
    }
}
