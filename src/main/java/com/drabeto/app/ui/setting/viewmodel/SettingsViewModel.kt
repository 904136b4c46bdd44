/*
 * Turns settings-screen intents into repository calls, DialogX dialogs and ARouter navigation.
 * handleEvent dispatches on the intent. An update check chains checkUpdate into getUpdate. Logout
 * clears the token and returns to the login route. The auto-connect toggle flips the stored flag
 * and writes the rebuilt user config back to AppManager.configState. The bottom-sheet intent
 * copies a new SettingsState. Repository flows are collected with launchIn(viewModelScope), so
 * they are cancelled when the ViewModel is cleared. Shared state lives both in AppManager (token,
 * config) and in this ViewModel's state.
 */
package com.drabeto.app.ui.setting.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.model.AppUpdate
import app.model.UserInfoDto
import app.model.UserModel
import app.ui.support.UiSupport
import com.alibaba.android.arouter.launcher.ARouter
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.dialogs.WaitDialog.TYPE
import com.drabeto.app.StringResources
import com.drabeto.app.repo.ServerRepository
import com.drabeto.app.repo.checkUpdate
import com.drabeto.app.repo.getUpdate
import com.drabeto.app.repo.updateUserInfo
import com.drabeto.common.AppManager
import com.drabeto.common.mvi.BaseViewModel
import com.drabeto.common.network.ErrorResult
import com.drabeto.common.network.Success
import com.drabeto.login.repo.LoginRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SettingsViewModel(
    application: Application,
    private val settingsRepo: ServerRepository,
    private val loginRepo: LoginRepository
) : BaseViewModel<SettingsState, SettingIntent>() {

    override fun createInitialState(): SettingsState {
        return SettingsState(
            loadingTips = "",
            isLoading = false,
            showBottomSheet = false
        )
    }

    /**
     * Each branch returns at once; network work runs in flows launched into viewModelScope.
     */
    override fun handleEvent(event: SettingIntent) {
        when (event) {
            CheckUpdateEvent -> {
                // Only the Success branch below dismisses this wait dialog.
                WaitDialog.show(StringResources.app_settings_check_update)
                // Only Success results from checkUpdate trigger getUpdate; flatMapConcat runs each
                // getUpdate to completion, in order. A failed check goes on to the error tip.
                settingsRepo.checkUpdate()
                    .flatMapConcat { if (it is Success<*>) settingsRepo.getUpdate() else flowOf(it) }
                    .onEach { result ->
                        when(result){
                            is Success<*> -> {
                                WaitDialog.dismiss()
                                // Stays false when the update data is null or
                                // showUpdateDialogIfNeeded returns false, and in both cases the
                                // no-update tip is shown.
                                var success = false
                                (result.data as AppUpdate?)?.let { success = AppManager.showUpdateDialogIfNeeded(it) }
                                if (!success) TipDialog.show(
                                    StringResources.app_settings_no_update,
                                    TYPE.SUCCESS,
                                    1000
                                )
                            }
                            is ErrorResult -> {
                                TipDialog.show(StringResources.app_error_retry, TYPE.ERROR, 1000)
                            }
                        }
                    }
                    .launchIn(viewModelScope)
            }

            LogoutEvent -> {
                // Every emission from logout, whatever its result, clears the token and moves to
                // the login screen.
                loginRepo.logout()
                    .onEach {
                        // The token reset, navigation and activity cleanup run on the main
                        // dispatcher.
                        viewModelScope.launch(Dispatchers.Main) {
                            AppManager.setToken(null)
                            ARouter.getInstance()
                                .build("/login/login").navigation()
                            UiSupport.finishActivitiesExceptLogin()
                        }
                    }.launchIn(viewModelScope)
            }

            ModifyPasswordEvent -> {
                // Only navigates; no state change or repository call is involved.
                ARouter.getInstance()
                    .build("/app/modify_pwd").navigation()
            }

            is ToggleAutoConnectEvent -> {
                val userInfo = AppManager.getConfig()
                // A missing config or user counts as 0, so the toggle then sends 1; a stored 1
                // sends 0, and any other value sends 1.
                val status = userInfo?.user?.isAutoConnect ?: 0
                val autoConnect = if (status == 1) 0 else 1
                WaitDialog.show(StringResources.app_setting_up)
                settingsRepo.updateUserInfo(autoConnect)
                    .onEach { result ->
                        when(result) {
                            is Success<*> -> {
                                WaitDialog.dismiss()
                                // Rebuilds the cached UserInfoDto with only isAutoConnect changed,
                                // keeping org and terminal. A missing config sets null here, and a
                                // missing user stays null.
                                AppManager.configState.value =
                                    AppManager.getConfig()?.let { UserInfoDto(
                                        user = AppManager.getConfig()?.user?.let { user -> UserModel(user.id, user.userName, user.userPhone, user.userPic, user.userEmail, user.loginTime, user.createTime, isAutoConnect = autoConnect) },
                                        org = it.org,
                                        terminal = it.terminal
                                    ) }
                            }

                            is ErrorResult -> {
                                TipDialog.show(StringResources.app_error_retry, TYPE.ERROR, 1000)
                            }
                        }
                    }
                    .launchIn(viewModelScope)
            }

            is ShowBottomSheet -> {
                // copy keeps isLoading and loadingTips, changing only the sheet flag.
                state.value = state.value.copy(showBottomSheet = event.show)
            }
        }
    }

}
