// Stand-in for the LogItem class of the de.blinkt.openvpn VPN library (an OpenVPN-for-Android fork
// that no registry serves): one line of the VPN log. Written from the app's callers
// (MainActivity reads a line with toString(null)), not from the library's source.
package de.blinkt.openvpn.core;

import android.content.Context;

public class LogItem {
    private final String mMessage;
    private final long mLogtime = System.currentTimeMillis();

    public LogItem(String message) {
        mMessage = message == null ? "" : message;
    }

    long getLogtime() {
        return mLogtime;
    }

    /** The text of the line; the stand-in's lines are plain text, so the context may be null. */
    public String toString(Context context) {
        return mMessage;
    }

    @Override
    public String toString() {
        return toString(null);
    }
}
