// Stand-in for the VpnStatus class of the de.blinkt.openvpn VPN library (an OpenVPN-for-Android
// fork that no registry serves): the process-wide hub through which the VPN reports its state,
// byte counts and log lines to listeners. Only the members the app calls, written from the app's
// callers (MainActivity, VpnActionCallback, VpnLogListener), not from the library's source.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class VpnStatus {

    public interface StateListener {
        void updateState(String state, String logmessage, int localizedResId, ConnectionStatus level);

        void setConnectedVPN(String uuid);
    }

    public interface ByteCountListener {
        void updateByteCount(long in, long out, long diffIn, long diffOut);
    }

    public interface LogListener {
        void newLog(LogItem logItem);
    }

    private static final String LOG_CACHE_FILE = "openvpn-log.txt";

    // Listeners are called outside VpnStatus's lock, on the thread that reports (the connection's).
    private static final CopyOnWriteArrayList<StateListener> stateListeners = new CopyOnWriteArrayList<>();
    private static final CopyOnWriteArrayList<ByteCountListener> byteCountListeners = new CopyOnWriteArrayList<>();
    private static final CopyOnWriteArrayList<LogListener> logListeners = new CopyOnWriteArrayList<>();

    private static File logCacheFile;
    private static Context appContext;
    private static long lastIn, lastOut;

    // ------------------------------------------------------------------ listeners

    public static void addStateListener(StateListener listener) {
        stateListeners.addIfAbsent(listener);
    }

    public static void removeStateListener(StateListener listener) {
        stateListeners.remove(listener);
    }

    public static void addByteCountListener(ByteCountListener listener) {
        byteCountListeners.addIfAbsent(listener);
    }

    public static void removeByteCountListener(ByteCountListener listener) {
        byteCountListeners.remove(listener);
    }

    public static void addLogListener(LogListener listener) {
        logListeners.addIfAbsent(listener);
    }

    public static void removeLogListener(LogListener listener) {
        logListeners.remove(listener);
    }

    // ------------------------------------------------------------------ state

    /** Reports a state; its level and localized message id follow from the state name. */
    public static void updateStateString(String state, String msg) {
        updateStateString(state, msg, stateResId(state), ConnectionStatus.ofState(state));
    }

    public static void updateStateString(String state, String msg, int resid, ConnectionStatus level) {
        for (StateListener l : stateListeners) {
            l.updateState(state, msg, resid, level);
        }
    }

    /** Tells the state listeners which profile (by UUID string) the VPN now runs. */
    public static void setConnectedVPNProfile(String uuid) {
        for (StateListener l : stateListeners) {
            l.setConnectedVPN(uuid);
        }
    }

    /** A new connection counts from zero again. */
    static synchronized void resetByteCount() {
        lastIn = lastOut = 0;
    }

    /** Totals since the connection came up; the listeners also get the change since the last call. */
    static void updateByteCount(long in, long out) {
        long diffIn, diffOut;
        synchronized (VpnStatus.class) {
            diffIn = Math.max(0, in - lastIn);
            diffOut = Math.max(0, out - lastOut);
            lastIn = in;
            lastOut = out;
        }
        for (ByteCountListener l : byteCountListeners) {
            l.updateByteCount(in, out, diffIn, diffOut);
        }
    }

    // ------------------------------------------------------------------ log

    /** Keeps a copy of the log in this directory (one text file, emptied by clearLog()). */
    public static synchronized void initLogCache(File cacheDir) {
        logCacheFile = cacheDir == null ? null : new File(cacheDir, LOG_CACHE_FILE);
    }

    /** Empties the log cache file and starts it again with the version lines. */
    public static void clearLog() {
        synchronized (VpnStatus.class) {
            if (logCacheFile != null && logCacheFile.exists() && !logCacheFile.delete()) {
                logCacheFile = null;
            }
        }
        logInformation();
    }

    /** Logs what runs here: the library stand-in and the Android version. */
    public static void logInformation() {
        logInfo("OpenVPN library stand-in (no tunnel is opened; the connection is simulated)");
        logInfo("Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + "), " + Build.MODEL);
    }

    static void logInfo(String message) {
        newLogItem(new LogItem(message));
    }

    static void logError(String message) {
        newLogItem(new LogItem("ERROR: " + message));
    }

    public static void logException(Throwable e) {
        logError(e.getClass().getSimpleName() + ": " + e.getMessage());
    }

    public static void newLogItem(LogItem item) {
        synchronized (VpnStatus.class) {
            if (logCacheFile != null) {
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(item.getLogtime()));
                try (Writer w = new FileWriter(logCacheFile, true)) {
                    w.write(time + " " + item + "\n");
                } catch (IOException e) {
                    logCacheFile = null; // no cache from now on; the listeners still get the line
                }
            }
        }
        for (LogListener l : logListeners) {
            l.newLog(item);
        }
    }

    // ------------------------------------------------------------------ stand-in plumbing

    /** A new Application means a new process: forget the listeners and log of an earlier one. */
    static synchronized void reset(Context context) {
        stateListeners.clear();
        byteCountListeners.clear();
        logListeners.clear();
        logCacheFile = null;
        lastIn = lastOut = 0;
        appContext = context == null ? null : context.getApplicationContext();
    }

    static synchronized void rememberContext(Context context) {
        if (context != null && appContext == null) appContext = context.getApplicationContext();
    }

    static synchronized Context getContext() {
        return appContext;
    }

    /** The app's string id for a state ("state_wait", ...), or 0 when unknown. */
    static int stateResId(String state) {
        String name = "VPN_GENERATE_CONFIG".equals(state) ? "building_configration"
                : "state_" + String.valueOf(state).toLowerCase(Locale.ROOT);
        return stringId(name);
    }

    static int stringId(String name) {
        Context c = getContext();
        return c == null ? 0 : c.getResources().getIdentifier(name, "string", c.getPackageName());
    }
}
