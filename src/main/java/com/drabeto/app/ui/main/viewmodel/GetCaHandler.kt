/*
 * Turns the fetched VPN configuration text into an OpenVPN profile, fills in credentials and
 * server details from AppManager, saves the profile and then requests the policy. A parse failure
 * or an error result shows a tip dialog and calls resetVpnState(false), which ends the connect
 * flow there. GetPolicyHandler receives the policy result, collected in viewModelScope.
 */
package com.drabeto.app.ui.main.viewmodel

import android.os.Build
import androidx.lifecycle.viewModelScope
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.drabeto.app.R
import com.drabeto.common.AppManager
import com.drabeto.common.network.ErrorResult
import com.drabeto.common.network.NetworkBase
import com.drabeto.common.network.Success
import com.drabeto.app.repo.getPolicy
import app.ui.support.UiSupport
import de.blinkt.openvpn.core.ConfigParser
import de.blinkt.openvpn.core.ProfileManager
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class GetCaHandler(private val viewModel: MainViewModel) {
    suspend operator fun invoke(result: NetworkBase) {
        when (result) {
            is Success<*> -> {
                // A null payload ends the handler without touching the VPN state.
                val cert = result.data as String? ?: return
                val profileStore = ProfileManager.getInstance(UiSupport.findActiveActivity())
                val modelName = Build.MODEL
                // Reuse the profile named after the device, otherwise build it from the received config
                var profile = profileStore.getProfileByName(modelName)

                if (profile == null) {
                    try {
                        val bytes = cert.toByteArray()
                        // parseConfig reads from a Reader, so the string is fed through a byte
                        // stream.
                        val reader = BufferedReader(InputStreamReader(ByteArrayInputStream(bytes)))
                        val parser = ConfigParser()
                        parser.parseConfig(reader)
                        profile = parser.convertProfile()
                        // Naming the new profile after Build.MODEL lets the next call find it with
                        // getProfileByName and skip parsing.
                        profile.mName = modelName
                    } catch (e: Exception) {
                        e.printStackTrace()
                        TipDialog.show(R.string.tip_config_fail, WaitDialog.TYPE.ERROR)
                        viewModel.resetVpnState(false)
                        return
                    }
                }

                var config = AppManager.getConfig()
                // Credentials and server fields are written on every call, including for a reused
                // profile. Changes to AppManager's config or to the selected server therefore take
                // effect on the next connect.
                profile.mUsername = "${config?.terminal?.name}@${config?.org?.code}"
                profile.mPassword = config?.terminal?.password
                profile.mServerName = AppManager.userInfoState.value?.addr
                profile.mServerPort = AppManager.userInfoState.value?.port
                profile.mUseUdp = false
                profile.upgradeProfile()
                // The profile is put into the in-memory map under its UUID and is also persisted
                // by saveProfile.
                profileStore.profiles[profile.getUUID().toString()] = profile
                ProfileManager.saveProfile(UiSupport.findActiveActivity(), profile, false)

                // A missing user id is sent as an empty string.
                viewModel.repository.getPolicy(AppManager.userInfoState.value?.id?.toString() ?: "")
                    .onEach(GetPolicyHandler(viewModel)::invoke)
                    .launchIn(viewModel.viewModelScope)
            }
            is ErrorResult -> {
                TipDialog.show(R.string.tip_ca_error, WaitDialog.TYPE.ERROR)
                viewModel.resetVpnState(false)
            }
        }
    }
}
