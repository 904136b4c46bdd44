/*
 * Holds the main screen's state and turns each MainEvent into a state change, a screen launch or a
 * VPN start or stop signal. At construction it loads the saved server, the remote and recent app
 * lists and an update check. The private helpers delegate to handler classes that receive this
 * view model. A connect click moves the status from Unconnected to Connecting and fetches the node
 * CA. The Connected event marks the link as up. resetVpnState returns to Unconnected and bumps
 * stopVpnTrigger, which MainContent watches to stop the VPN.
 */
package com.drabeto.app.ui.main.viewmodel

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.viewModelScope

import com.alibaba.android.arouter.launcher.ARouter
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.drabeto.app.R
import com.drabeto.app.ui.networkinfo.NetworkInfoActivity
import com.drabeto.app.ui.nodelist.NodeListActivity
import com.drabeto.common.AppManager
import com.drabeto.common.VpnConnectStatus
import com.drabeto.common.mvi.BaseViewModel
import com.drabeto.common.network.NetworkBase
import com.drabeto.common.network.Success
import com.drabeto.app.repo.ServerRepository
import com.drabeto.app.repo.checkUpdate
import com.drabeto.app.repo.getAppList
import com.drabeto.app.repo.getCaByNode

import app.model.AppDatabase
import app.ui.support.UiSupport
import util.Haptics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class MainViewModel(
    val repository: ServerRepository
) : BaseViewModel<MainState, MainEvent>() {

    val tag = "MainViewModel"
    val mutex = Mutex()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            loadServerFromDb()
        }
        loadAppList()
        // Only Success results reach flatMapConcat, which drains each inner flow in order.
        // Collection runs in viewModelScope, so it ends when the view model is cleared.
        repository.checkUpdate()
            .filter { it is Success<*> }
            .flatMapConcat { value -> checkUpdate(value) }
            .onEach { CheckUpdateResultHandler()(it) }
            .launchIn(viewModelScope)
    }

    override fun createInitialState(): MainState {
        return MainState(isLoading = false, loadingTips = "", vpnConnectStatus = VpnConnectStatus.Unconnected, vpnConnectedTimestamp = 0, timerDisplay = "00:00:00", currentDelay = 0, currentJitter = 0, currentLoss = "0%", uploadBytesDisplay = "-- KB", downloadBytesDisplay = "-- KB", stopVpnTrigger = 0, startVpnTrigger = 0, policyIPs = null, nodeCAConfig = null, logList = emptyList(), appList = emptyList(), recentAppList = emptyList())
    }

    override fun handleEvent(event: MainEvent) {
        when (event) {
            // The click acts as a toggle: from Unconnected it starts connecting, and in any other
            // status it reaches resetVpnState below.
            ConnectClick -> {
                val connStatus = state.value.vpnConnectStatus
                when (connStatus) {
                    VpnConnectStatus.Unconnected -> {
                        Haptics.vibrate(30)
                        // When no user is logged in, the status stays Unconnected, a warning shows
                        // for 1000 ms and the node list opens.
                        if (!AppManager.isLoggedIn()) {
                            TipDialog.show(R.string.tip_chose_node, WaitDialog.TYPE.WARNING, 1000L)
                            viewModelScope.launch {
                                UiSupport.startActivityByClass(NodeListActivity::class.java)
                            }
                            return
                        }
                        if (state.value.vpnConnectStatus != VpnConnectStatus.Unconnected) return
                        // Zeroing stopVpnTrigger lets the next reset raise it to 1, which
                        // MainContent sees as a new key, while the change to 0 itself fires
                        // nothing.
                        state.value = state.value.copy(vpnConnectStatus = VpnConnectStatus.Connecting, stopVpnTrigger = 0)

                        val id = AppManager.userInfoState.value?.id
                        val addr = AppManager.userInfoState.value?.addr
                        val port = AppManager.userInfoState.value?.port

                        // The selected server must supply id, addr and port. Each !! throws
                        // NullPointerException when a value is null.
                        repository.getCaByNode(id!!.toString(), addr!!, port!!)
                            .onEach { value -> getCA(value) }
                            .launchIn(viewModelScope)
                        return
                    }

                    // Nothing happens here, so a click while connecting also reaches resetVpnState
                    // and cancels the attempt.
                    VpnConnectStatus.Connecting -> {
                    }

                    VpnConnectStatus.Connected -> {
                        Haptics.vibrate(30)
                    }
                }
                // Connecting or connected: a click stops the VPN
                resetVpnState(needStopCore = true)
            }

            DisconnectClick -> {
                resetVpnState(needStopCore = true)
            }

            NodeListClick -> {
                // The node list opens only while disconnected.
                if (state.value.vpnConnectStatus != VpnConnectStatus.Unconnected) return
                UiSupport.startActivityByClass(NodeListActivity::class.java)
            }

            NetworkInfoClick -> {
                UiSupport.startActivityByClass(NetworkInfoActivity::class.java)
            }

            MainEvent.Connected -> {
                // Both Connected and Disconnected reload the log list on the IO dispatcher.
                state.value = state.value.copy(vpnConnectStatus = VpnConnectStatus.Connected, vpnConnectedTimestamp = System.currentTimeMillis())
                viewModelScope.launch(Dispatchers.IO) {
                    loadVpnLogList()
                }
            }

            MainEvent.Disconnected -> {
                viewModelScope.launch(Dispatchers.IO) {
                    loadVpnLogList()
                }
            }

            is LogDetailEvent -> {
                // An id with no matching log does nothing.
                val log = state.value.logList.find { it.id == event.logId }
                log?.let {
                    ARouter.getInstance().build("/app/logdetail")
                        .withLong("logTime", it.logTime)
                        .withString("logMessage", it.logMessage)
                        .navigation()
                }
            }

            is OpenAppEvent -> {
                val app = event.applicationModel
                // An empty schema becomes null, so no intent is built.
                val urlSchema: String? = app.urlSchema.ifEmpty { null }
                if (urlSchema != null) {
                    val intent =  Intent(Intent.ACTION_VIEW)
                    intent.setData(Uri.parse(urlSchema))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    try {
                        // The app is started and recorded only if some activity resolves the
                        // intent. The recent-use row stores the current time, and loadAppList then
                        // refreshes both lists. Any exception is printed and not rethrown.
                        if (intent.resolveActivity(UiSupport.findActiveActivity().packageManager) != null) {
                            UiSupport.findActiveActivity().startActivity(intent)
                            AppDatabase.instance!!.appQueries.insert(app.appName,app.packageName,app.appType.toLong(),app.jumpTo,app.urlSchema,app.clientOs,app.iconBase64,System.currentTimeMillis())
                            loadAppList()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            MainEvent.Unit -> {
            }
        }
    }

    /**
     * The remote list comes through the repository flow, while the recent list is read from the
     * database on IO.
     */
    fun loadAppList() {
        repository.getAppList().onEach { value -> loadAppList(value) }.launchIn(viewModelScope)
        viewModelScope.launch(Dispatchers.IO) {
            loadRecentAppList()
        }
    }

    // The bodies of these steps are the handler classes beside this file.
    private suspend fun loadServerFromDb() = LoadServerFromDb(this)(viewModelScope)
    private suspend fun checkUpdate(value: NetworkBase): Flow<NetworkBase> = CheckUpdateRepositoryCall(this)(value)
    private suspend fun getCA(value: NetworkBase) = GetCaHandler(this)(value)
    private suspend fun loadAppList(value: NetworkBase) = LoadAppListResultHandler(this)(value)
    private suspend fun loadRecentAppList() = LoadAppListFromDb(this)(viewModelScope)
    private suspend fun loadVpnLogList() = LoadVpnLogList(this)(viewModelScope)

    fun resetVpnState(needStopCore: Boolean) {
        // The first copy sets Unconnected and bumps stopVpnTrigger only when needStopCore is true.
        // For example, 2 becomes 3, so onStopVpn runs once. The second copy restores the display
        // values of createInitialState and clears the start trigger, the policy IPs and the CA
        // config.
        state.value = state.value.copy(vpnConnectStatus = VpnConnectStatus.Unconnected, stopVpnTrigger = if (needStopCore) state.value.stopVpnTrigger + 1 else state.value.stopVpnTrigger)
        state.value = state.value.copy(timerDisplay = "00:00:00", currentDelay = 0, currentJitter = 0, currentLoss = "0%", uploadBytesDisplay = "-- KB", downloadBytesDisplay = "-- KB", startVpnTrigger = 0, policyIPs = null, nodeCAConfig = null)
    }
}
