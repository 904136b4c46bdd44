/*
 * Start or stop action for the VPN, bound to MainActivity. Starting first sends any policy IP list
 * to the VPN service as JSON. It then registers the activity for state and byte count updates and
 * logs the start time. Next it loads the profile named after the device model, checks it, and
 * either asks for VPN consent or launches OpenVPN. Stopping only calls disconnect on the activity.
 */
package com.drabeto.app.ui.main

import android.content.ActivityNotFoundException
import android.net.VpnService
import android.os.Build
import android.util.Log
import android.widget.Toast
import app.model.AppDatabase
import com.drabeto.app.R
import de.blinkt.openvpn.core.ProfileManager
import de.blinkt.openvpn.core.VPNLaunchHelper
import de.blinkt.openvpn.core.VpnStatus
import app.dto.IPs
import serialization.JsonSettings

// Policy 0 starts the VPN, any other value stops it.
class VpnActionCallback(
    val activity: MainActivity,
    val policy: Int
): () -> Unit {

    override fun invoke() {
        when (policy) {
            0 -> {
                val state = activity.uiState.state.value
                // No policy is sent when policyIPs is null or when there is no vpnService.
                state.policyIPs?.let { policyIPs ->
                    activity.vpnService?.setPolicy(JsonSettings.json.encodeToString(IPs.serializer(), policyIPs))
                }

                VpnStatus.addStateListener(activity)
                VpnStatus.addByteCountListener(activity)
                // The same timestamp is stored on the activity and written to the log table.
                activity.logStartTime = System.currentTimeMillis()

                // Records the connection start in the vpnlog table and notifies its listeners.
                AppDatabase.instance!!.vpnLogQueries.insert(activity.logStartTime)

                try {
                    val profile = ProfileManager.getInstance(activity).getProfileByName(Build.MODEL)

                    // Clearing the log runs while holding the VpnStatus class lock.
                    synchronized(VpnStatus::class.java) {
                        VpnStatus.clearLog()
                    }
                    // checkProfile returns a string resource id; any result other than
                    // no_error_found shows a toast and returns before any launch.
                    val error = profile.checkProfile(activity)
                    if (error != R.string.no_error_found) {
                        Toast.makeText(activity, "config error", Toast.LENGTH_SHORT).show()
                        return
                    }
                    // VpnService.prepare returns an Intent while user consent is still needed, and
                    // null once it is granted.
                    val intent = VpnService.prepare(activity)
                    val outString = if (intent != null) {
                        try {
                            // The consent screen's result returns to the activity under
                            // vpnRequestCode; this call ends here without logging.
                            activity.startActivityForResult(intent, activity.vpnRequestCode)
                            return
                        } catch (ane: ActivityNotFoundException) {
                            ane.printStackTrace()
                            activity.resources.getString(R.string.no_vpn_support_image)
                        }
                    } else {
                        // With consent already given, OpenVPN starts directly and the first
                        // connection block is logged. If the profile has no connections, the index
                        // throws and the catch below handles it.
                        VPNLaunchHelper.startOpenVpn(profile, activity.baseContext)
                        profile.mConnections[0].getConnectionBlock()
                    }

                    Log.d("vpn", outString)
                } catch (e: Exception) {
                    // Any exception from profile lookup, checking, consent or launch is printed
                    // and swallowed; the listeners and log row added above stay in place.
                    e.printStackTrace()
                }
            }
            else -> {
                activity.disconnect()
            }
        }
    }
}
