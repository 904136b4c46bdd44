package com.drabeto.app.ui.main.viewmodel

import app.dto.ApplicationModel
import app.dto.IPs
import app.dto.LogInfo

import com.drabeto.common.VpnConnectStatus
import com.drabeto.common.mvi.UiState

// ==================== State ====================

data class MainState(
    val isLoading: Boolean,
    val loadingTips: String,
    val vpnConnectStatus: VpnConnectStatus,
    val vpnConnectedTimestamp: Long,
    val timerDisplay: String,
    val currentDelay: Int,
    val currentJitter: Int,
    val currentLoss: String,
    val uploadBytesDisplay: String,
    val downloadBytesDisplay: String,
    val stopVpnTrigger: Int,// 通知去stop
    val startVpnTrigger: Int,// 通知去start
    val policyIPs: IPs?,
    val nodeCAConfig: String?,
    val logList: List<LogInfo>,
    val appList: List<ApplicationModel>,
    val recentAppList:List<ApplicationModel>
) : UiState
