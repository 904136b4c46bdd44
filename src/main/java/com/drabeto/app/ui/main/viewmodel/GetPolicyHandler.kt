/*
 * Applies the policy result. On success it stores the IP list and increments startVpnTrigger, so
 * the state changes even when the list is unchanged. On error it shows a tip and resets the VPN
 * state.
 */
package com.drabeto.app.ui.main.viewmodel

import app.dto.IPs
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.drabeto.app.R
import com.drabeto.common.network.ErrorResult
import com.drabeto.common.network.NetworkBase
import com.drabeto.common.network.Success

internal class GetPolicyHandler(private val viewModel: MainViewModel) {
    suspend operator fun invoke(result: NetworkBase) {
        when (result) {
            is Success<*> -> {
                // Null data returns without incrementing the trigger.
                val ipList = result.data as IPs? ?: return
                viewModel.state.value = viewModel.state.value.copy(
                    startVpnTrigger = viewModel.state.value.startVpnTrigger + 1,
                    policyIPs = ipList
                )
            }
            is ErrorResult -> {
                TipDialog.show(R.string.tip_policy_error, WaitDialog.TYPE.ERROR)
                viewModel.resetVpnState(false)
            }
        }
    }
}
