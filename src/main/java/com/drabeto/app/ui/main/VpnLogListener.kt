/*
 * Forwards each OpenVPN log item into the activity's logQueue for the database writer coroutine.
 */
package com.drabeto.app.ui.main

import de.blinkt.openvpn.core.LogItem
import de.blinkt.openvpn.core.VpnStatus

class VpnLogListener(val activity: MainActivity) : VpnStatus.LogListener {
    override fun newLog(logItem: LogItem) {
        activity.logQueue.put(logItem)
    }
}
