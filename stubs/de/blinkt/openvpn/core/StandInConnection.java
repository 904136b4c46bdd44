// Part of the stand-in for the de.blinkt.openvpn VPN library (an OpenVPN-for-Android fork that no
// registry serves): stands in for the OpenVPN daemon and the tun device. It opens no network
// connection; it reports, on its own thread and through VpnStatus, what a connection to the
// profile's server would report: states, the server's PUSH_REPLY, log lines and byte counts.
// The pushed addresses are derived from the server name/port and the user name.
package de.blinkt.openvpn.core;

import android.content.Context;

import de.blinkt.openvpn.VpnProfile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class StandInConnection {
    /** Delay between two states; the system property lets tests go faster. */
    private static final String STEP_PROPERTY = "openvpn.standin.stepMillis";

    private static ScheduledThreadPoolExecutor running; // the current connection's thread, or null
    private static String policyJson;

    private StandInConnection() {}

    static synchronized void setPolicy(String json) {
        policyJson = json;
        VpnStatus.logInfo("Policy received: " + json);
    }

    static synchronized void start(VpnProfile profile, Context context) {
        end(); // a new start replaces the running connection
        ScheduledThreadPoolExecutor run = new ScheduledThreadPoolExecutor(1, r -> {
            Thread t = new Thread(r, "openvpn-stand-in");
            t.setDaemon(true);
            return t;
        });
        run.setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
        run.setContinueExistingPeriodicTasksAfterShutdownPolicy(false);
        running = run;

        Connection c = profile.mConnections[0];
        String server = c.mServerName + ":" + c.mServerPort;
        int h = server.hashCode();
        String net = "127." + ((h >>> 16) & 0xff) + "." + ((h >>> 8) & 0xff);
        String gateway = net + ".1";
        String ip = net + "." + (2 + Math.floorMod(String.valueOf(profile.mUsername).hashCode(), 252));
        String mask = "255.255.255.0";
        List<String> routes = new ArrayList<>();
        List<String> excluded = new ArrayList<>();
        readPolicy(policyJson, routes, excluded);
        StringBuilder push = new StringBuilder("PUSH_REPLY,route-gateway " + gateway + ",topology subnet,ping 10,ping-restart 120,");
        for (String r : routes) push.append(r).append(',');
        push.append("ifconfig ").append(ip).append(' ').append(mask).append(",peer-id ").append(Math.floorMod(h, 16))
                .append(",cipher AES-256-GCM");
        boolean credentialsMissing = profile.mAuthUserPass
                && (blank(profile.mUsername) || blank(profile.mPassword));

        List<Runnable> steps = new ArrayList<>();
        steps.add(() -> {
            VpnStatus.resetByteCount();
            ProfileManager.setConnectedVpnProfile(context, profile);
            VpnStatus.logInfo("Building configuration for profile " + profile.mName + ": " + c.getConnectionBlock().trim().replace('\n', ','));
            VpnStatus.updateStateString("VPN_GENERATE_CONFIG", "");
        });
        steps.add(() -> {
            VpnStatus.logInfo(c.mUseUdp ? "UDP link remote: " + server : "Attempting to establish TCP connection with " + server);
            VpnStatus.updateStateString("CONNECTING", "");
        });
        if (!c.mUseUdp) steps.add(() -> {
            VpnStatus.logInfo("TCP connection established with " + server);
            VpnStatus.updateStateString("TCP_CONNECT", "");
        });
        steps.add(() -> VpnStatus.updateStateString("WAIT", ""));
        steps.add(() -> {
            VpnStatus.logInfo("Peer Connection Initiated with " + server);
            VpnStatus.updateStateString("AUTH", "");
        });
        steps.add(() -> {
            if (credentialsMissing) {
                VpnStatus.logError("AUTH: Received control message: AUTH_FAILED (user name or password empty)");
                VpnStatus.updateStateString("AUTH_FAILED", "");
                end();
                return;
            }
            VpnStatus.logInfo("SENT CONTROL [" + c.mServerName + "]: 'PUSH_REQUEST'");
            VpnStatus.updateStateString("GET_CONFIG", "");
        });
        steps.add(() -> {
            VpnStatus.logInfo("PUSH: Received control message: '" + push + "'");
            VpnStatus.updateStateString("PUSH", push.toString());
        });
        steps.add(() -> {
            VpnStatus.logInfo("Opening tun interface: Local IPv4: " + ip + "/24 IPv6: null MTU: 1500");
            VpnStatus.updateStateString("ASSIGN_IP", "");
        });
        steps.add(() -> {
            VpnStatus.logInfo("Routes: " + (routes.isEmpty() ? "none" : String.join(", ", routes)));
            if (!excluded.isEmpty()) VpnStatus.logInfo("Routes excluded: " + String.join(", ", excluded));
            VpnStatus.updateStateString("ADD_ROUTES", "");
        });
        steps.add(() -> {
            VpnStatus.logInfo("Initialization Sequence Completed");
            VpnStatus.updateStateString("CONNECTED", "SUCCESS," + ip + "," + c.mServerName + "," + c.mServerPort);
            Random traffic = new Random(profile.getUUID().hashCode());
            long[] total = new long[2];
            run.scheduleAtFixedRate(guarded(run, () -> {
                total[0] += 2000 + traffic.nextInt(60000);
                total[1] += 500 + traffic.nextInt(12000);
                VpnStatus.updateByteCount(total[0], total[1]);
            }), 1, 1, TimeUnit.SECONDS);
        });

        long step = Long.getLong(STEP_PROPERTY, 300L);
        for (int i = 0; i < steps.size(); i++) {
            run.schedule(guarded(run, steps.get(i)), i * step, TimeUnit.MILLISECONDS);
        }
    }

    /** Ends the connection; reports EXITING and NOPROCESS if one was running. */
    static synchronized boolean stop() {
        if (running == null) return false;
        end();
        VpnStatus.logInfo("SIGTERM received, process exiting");
        VpnStatus.updateStateString("EXITING", "SIGTERM");
        VpnStatus.updateStateString("NOPROCESS", "");
        return true;
    }

    /** Forgets the connection and the policy without reporting (a new process starts). */
    static synchronized void reset() {
        end();
        policyJson = null;
    }

    private static void end() {
        if (running != null) running.shutdown(); // drops the steps and the ticker not yet run
        running = null;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Runs the step only while its connection is the current one, in report order. */
    private static Runnable guarded(ScheduledThreadPoolExecutor run, Runnable step) {
        return () -> {
            synchronized (StandInConnection.class) {
                if (running == run) step.run();
            }
        };
    }

    /** The policy JSON {"access":[cidr...],"forbid":[cidr...]}: access nets become pushed routes. */
    private static void readPolicy(String json, List<String> routes, List<String> excluded) {
        if (json == null) return;
        try {
            JSONObject policy = new JSONObject(json);
            JSONArray access = policy.optJSONArray("access");
            for (int i = 0; access != null && i < access.length(); i++) {
                String route = toRoute(access.getString(i));
                if (route != null) routes.add(route);
                else VpnStatus.logInfo("Policy entry is no IPv4 network, not routed: " + access.getString(i));
            }
            JSONArray forbid = policy.optJSONArray("forbid");
            for (int i = 0; forbid != null && i < forbid.length(); i++) excluded.add(forbid.getString(i));
        } catch (JSONException e) {
            VpnStatus.logError("Policy not understood: " + e.getMessage());
        }
    }

    /** "10.0.0.0/8" to "route 10.0.0.0 255.0.0.0"; a bare address is a /32; null if not IPv4. */
    private static String toRoute(String cidr) {
        String[] parts = cidr.trim().split("/");
        if (!parts[0].matches("\\d{1,3}(\\.\\d{1,3}){3}") || parts.length > 2) return null;
        int bits;
        try {
            bits = parts.length == 2 ? Integer.parseInt(parts[1]) : 32;
        } catch (NumberFormatException e) {
            return null;
        }
        if (bits < 0 || bits > 32) return null;
        long m = bits == 0 ? 0 : (0xffffffffL << (32 - bits)) & 0xffffffffL;
        return "route " + parts[0] + " " + (m >>> 24) + "." + ((m >>> 16) & 0xff) + "." + ((m >>> 8) & 0xff) + "." + (m & 0xff);
    }
}
