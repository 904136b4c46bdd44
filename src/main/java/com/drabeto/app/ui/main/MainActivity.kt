/*
 * Connects the main VPN screen to the OpenVPN service and to VpnStatus. onResume binds the service
 * and onPause unbinds it, so vpnService is non-null only while bound, and the state and byte-count
 * callbacks write into uiState. Log items go from VpnLogListener into logQueue, and an IO
 * coroutine appends them to the database. A PUSH message stores the pushed gateway, and a later
 * CONNECTED state starts a ConnectTask against it and starts a per-second traffic timer.
 * disconnect and onDestroy tear these down.
 */
package com.drabeto.app.ui.main

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.VpnService
import android.os.Build
import android.os.IBinder
import android.os.RemoteException
import android.preference.PreferenceManager
import android.widget.Toast

import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.drabeto.app.R
import com.drabeto.app.ui.main.viewmodel.MainEvent
import com.drabeto.app.ui.main.viewmodel.MainState
import com.drabeto.app.ui.main.viewmodel.MainViewModel
import com.drabeto.common.AppManager
import com.drabeto.common.base.activity.BaseViewModelActivity

import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.IOpenVPNServiceInternal
import de.blinkt.openvpn.core.LogItem
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.ProfileManager
import de.blinkt.openvpn.core.VPNLaunchHelper
import de.blinkt.openvpn.core.VpnStatus

import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible

import org.koin.androidx.viewmodel.ext.android.viewModel

import app.model.AppDatabase
import network.NetworkHelper
import task.ConnectTask
import task.TrafficTimer

/**
 * Registered under the "/app/main" route. It listens to VpnStatus for connection state and traffic
 * counters.
 */
@Route(path = "/app/main")
/**
 * 主页面
 */
class MainActivity :
    BaseViewModelActivity<MainViewModel, MainEvent, MainState, Any>(), VpnStatus.StateListener, VpnStatus.ByteCountListener {

    /**
     * Request code matched in onActivityResult to recognise the VPN permission result.
     */
    val vpnRequestCode = 70
    /**
     * Wraps the binder into vpnService when the service connects and clears it on disconnect, so
     * every call through vpnService must allow for null.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            vpnService = IOpenVPNServiceInternal.Stub.asInterface(service)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            vpnService = null
        }
    }
    /**
     * Holds at most one connection task. connect cancels the previous one before starting another,
     * and disconnect cancels it and clears the field.
     */
    private var connectTask: ConnectTask? = null
    /**
     * Shared NetworkHelper, created on first use in onPrepare.
     */
    private var networkHelper: NetworkHelper? = null

    var vpnService: IOpenVPNServiceInternal? = null
    /**
     * Non-null only between a CONNECTED state and the next stopTrafficTimer call.
     */
    private var trafficTimer: TrafficTimer? = null
    /**
     * The consumer loop that drains logQueue. It is cancelled in onDestroy.
     */
    private var logJob: Job? = null

    // Uncaught failures inside the scope are swallowed
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })
    /**
     * Row key for the database log. It is fixed at construction, so all lines from one activity
     * instance go to one row.
     */
    var logStartTime = System.currentTimeMillis()
    /**
     * Unbounded queue between the VPN log callback thread, which produces items, and the IO
     * coroutine, which consumes them.
     */
    val logQueue = LinkedBlockingQueue<LogItem>()
    /**
     * Kept in a field so the same instance can be removed in onDestroy.
     */
    private val logListener = VpnLogListener(this)

    @Composable
    override fun renderContent() {
        // Starting goes through VpnActionCallback, which also adds the state and byte-count
        // listeners; stopping through disconnect().
        MainScreen(uiState, VpnActionCallback(this, 0), VpnActionCallback(this, 1))
    }

    /**
     * Sets up log capture and the shared network helper.
     */
    override fun onPrepare() {
        VpnStatus.initLogCache(applicationContext.cacheDir)
        VpnStatus.addLogListener(logListener)
        logJob = scope.launch {
            while (isActive) {
                // take() blocks the IO thread until a log item arrives; runInterruptible lets
                // cancellation interrupt that wait.
                val logMessage = runInterruptible { logQueue.take() }.toString(null)
                // Lines containing "no context" are dropped, and every other line is stored.
                if (!logMessage.contains("no context")) {
                    // Appends the line to the vpnlog row keyed by logStartTime
                    AppDatabase.instance!!.vpnLogQueries.updateLog(
                        "${logMessage}\n", logStartTime
                    )
                }
                // Each loop pass waits at least 10 ms before taking the next item.
                delay(10)
            }
        }
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        packageManager.resolveActivity(intent, 0)
        // Double-checked creation. The outer check skips the lock when the helper already exists,
        // and the inner check stops two threads from both creating it. The helper keeps only a
        // weak reference to this activity.
        if (NetworkHelper.instance == null) {
            synchronized(NetworkHelper.lock) {
                if (NetworkHelper.instance == null) {
                    val helper = NetworkHelper()
                    helper.activity = WeakReference(this)
                    if (helper.activity.get() != null) {
                        val systemService =
                            (helper.activity.get() as Activity).getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    }
                    NetworkHelper.instance = helper
                }
            }
        }
        networkHelper = NetworkHelper.instance
    }

    /**
     * Waits 900 ms and then connects. Cancelling the calling coroutine during the wait skips the
     * connect.
     */
    suspend fun connectAfterDelay(ip: String) {
        delay(900)
        connect(ip)
    }

    /**
     * Receives totals and deltas but uses only the totals. Each total is halved before formatting,
     * and both strings go into the UI state in one copy.
     */
    override fun updateByteCount(inBytes: Long, outBytes: Long, diffIn: Long, diffOut: Long) {
        val formattedBytesOut =
            String.format("%s", OpenVPNService.humanReadableByteCount(outBytes.div(2), false, resources))
        val formattedBytesIn =
            String.format("%s", OpenVPNService.humanReadableByteCount(inBytes.div(2), false, resources))
        uiState.state.value = uiState.state.value.copy(
            uploadBytesDisplay = formattedBytesOut,
            downloadBytesDisplay = formattedBytesIn
        )
    }

    /**
     * Dispatches on the state string. CONNECTED marks the UI connected, starts a ConnectTask to
     * any stored gateway and restarts the timer. NOPROCESS and AUTH_FAILED mark the UI
     * disconnected. PUSH parses the pushed options. RECONNECTING and any other state change
     * nothing.
     */
    override fun updateState(state: String?, logMessage: String?, localizedResId: Int, level: ConnectionStatus?) {
        if ("CONNECTED" == state) {
            uiState.sendEvent(MainEvent.Connected)
            // devGateway is set by the PUSH branch below, so it can be present here once a PUSH
            // message has been handled.
            AppManager.userInfoState.value?.devGateway?.let { connect(it) }

            // Shuts down any earlier timer first, so two executors never tick into the same
            // display.
            stopTrafficTimer()
            val timer = TrafficTimer()
            timer.callback = { display ->
                uiState.state.value = uiState.state.value.copy(timerDisplay = display)
            }
            trafficTimer = timer
            timer.elapsedSeconds = 0
            val executor = Executors.newSingleThreadScheduledExecutor()
            timer.executor = executor
            // The first tick runs at once, and each later tick starts one second after the
            // previous one finishes.
            executor.scheduleWithFixedDelay(Runnable { timer.tick() }, 0L, 1L, TimeUnit.SECONDS)
            return
        }
        if ("RECONNECTING" != state) {
            if ("NOPROCESS" == state || "AUTH_FAILED" == state) {
                uiState.sendEvent(MainEvent.Disconnected)
                return
            }
            if ("PUSH" == state) {
                if (logMessage == null) {
                    return
                }
                var find = Regex("ifconfig(.*?),").find(logMessage, 0)
                find?.let {
                    val group = it.value
                    val devIp = group.split(" ")[1]
                    val devMask = group.split(" ")[2].substring(
                        0, group.split(" ")[2].length - 1
                    )
                    // If userInfoState is null, copying yields null, so nothing is stored before
                    // user info exists.
                    AppManager.userInfoState.value =
                        AppManager.userInfoState.value?.copy(
                            devIp = devIp,
                            devMask = devMask,
                        )
                }
                find = Regex("route-gateway(.*?),").find(logMessage, 0)
                find?.let {
                    val group = it.value
                    val devGateway =
                        group.split(" ")[1].substring(0, group.split(" ")[1].length - 1)
                    AppManager.userInfoState.value =
                        AppManager.userInfoState.value?.copy(
                            devGateway = devGateway
                        )
                }
            }
        }
    }

    /**
     * Does nothing when no timer is set, so onDestroy can call it both directly and through
     * disconnect. shutdownNow also attempts to interrupt a tick that is running, and the display
     * is reset to zero.
     */
    fun stopTrafficTimer() {
        trafficTimer?.let {
            val executor = it.executor
            if (executor != null) {
                executor.shutdownNow()
                it.executor = null
            }
            uiState.state.value = uiState.state.value.copy(
                timerDisplay = "00:00:00"
            )
            trafficTimer = null
        }
    }

    /**
     * Cancels the pending connect, stops byte-count updates and the timer, clears the last
     * connected profile, then asks the bound service to stop. If the service is not bound, only
     * the local teardown happens.
     */
    fun disconnect() {
        connectTask?.let {
            it.cancel(true)
            connectTask = null
        }
        VpnStatus.removeByteCountListener(this)
        stopTrafficTimer()
        val editor = PreferenceManager.getDefaultSharedPreferences(this).edit()
        // A null value passed to putString removes the key.
        editor.putString("lastConnectedProfile", null)
        editor.apply()
        vpnService?.let {
            try {
                val stopVPN = it.stopVPN(false)
                println(stopVPN)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Starts a ConnectTask for the given target. Results come back through a MainActivityUpdater
     * that holds this activity and the same id.
     */
    fun connect(id: String) {
        connectTask?.let {
            it.cancel(true)
        }
        val callback = MainActivityUpdater(this, id)
        val task = ConnectTask()
        task.activity = this
        task.target = id
        task.callback = callback
        connectTask = task
        task.execute()
    }

    override fun provideViewModel(): Lazy<MainViewModel> {
        return viewModel<MainViewModel>()
    }

    /**
     * Unregisters the log listener while holding the VpnStatus class lock. It then tears down the
     * connection and the timer, and finally cancels the log job and the whole scope.
     */
    override fun onDestroy() {
        super.onDestroy()
        synchronized(
            VpnStatus::class.java
        ) { VpnStatus.removeLogListener(logListener) }
        networkHelper?.let {
            it.activity.get()?.let { activity ->
                if (ContextCompat.checkSelfPermission(
                        activity, "android.permission.ACCESS_FINE_LOCATION"
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ContextCompat.checkSelfPermission(
                        activity,
                        "android.permission.ACCESS_COARSE_LOCATION"
                    )
                }
            }
        }
        stopTrafficTimer()
        disconnect()
        logJob?.cancel()
        // Cancelling interrupts a blocked take(), so the loop ends at once.
        scope.cancel()
    }

    override fun setConnectedVPN(uuid: String?) {
    }

    /**
     * Handles only the VPN permission result. Approval starts the profile named after the device
     * model. Refusal shows a toast and publishes a cancelled state through VpnStatus.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == vpnRequestCode) {
            when (resultCode) {
                RESULT_OK -> {
                    VPNLaunchHelper.startOpenVpn(ProfileManager.getInstance(this).getProfileByName(Build.MODEL), baseContext)
                    return
                }

                RESULT_CANCELED -> {
                    Toast.makeText(this, "not allow", Toast.LENGTH_SHORT).show()
                    VpnStatus.updateStateString(
                        "USER_VPN_PERMISSION_CANCELLED",
                        "",
                        R.string.state_user_vpn_permission_cancelled,
                        ConnectionStatus.LEVEL_NOTCONNECTED
                    )
                    return
                }

                else -> {}
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Unbinds the binding made in onResume, whether or not its binder has arrived.
        unbindService(serviceConnection)
    }

    /**
     * Binds on every resume. BIND_AUTO_CREATE creates the service if needed, and the binder
     * arrives later through serviceConnection.
     */
    override fun onResume() {
        super.onResume()
        val serviceIntent = Intent(this, OpenVPNService::class.java)
        serviceIntent.action = "de.blinkt.openvpn.START_SERVICE"
        bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE)
    }
}
