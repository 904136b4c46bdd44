package com.drabeto.app.ui.setting.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.model.UserInfoDto
import app.model.UserModel
import app.ui.support.UiSupport
import com.kongzue.dialogx.dialogs.WaitDialog.TYPE
import com.drabeto.app.StringResources
import com.drabeto.app.repo.ServerRepository
import com.drabeto.common.AppManager
import com.drabeto.common.mvi.BaseViewModel
import com.drabeto.common.network.ErrorResult
import com.drabeto.common.network.Success
import com.drabeto.login.repo.LoginRepository
import dialog.TipDialogs
import dialog.WaitDialogs
import router.Router
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SettingsViewModel(
    application: Application,
    private val settingsRepo: ServerRepository,
    private val loginRepo: LoginRepository
) : BaseViewModel<SettingsState, SettingsEvent>() {

    override fun createInitialState(): SettingsState {
        return SettingsState(
            loadingTips = "",
            isLoading = false,
            showBottomSheet = false
        )
    }

    override fun onEvent(event: SettingsEvent) {
        when (event) {
            CheckUpdateEvent -> {
                WaitDialogs.show(StringResources.app_settings_check_update)
                // Only Success results from checkUpdate trigger getUpdate; flatMapConcat runs each
                // getUpdate to completion, in order.
                settingsRepo.checkUpdate()
                    .filter { it is Success }
                    .flatMapConcat { settingsRepo.getUpdate() }
                    .onEach { result ->
                        when(result){
                            is Success -> {
                                WaitDialogs.dismiss()
                                var success = false
                                result.data?.let { success = AppManager.showUpdateDialogIfNeeded(it) }
                                // The no-update tip appears both when data is null and when
                                // showUpdateDialogIfNeeded returns false.
                                if (!success) TipDialogs.show(
                                    StringResources.app_settings_no_update,
                                    TYPE.SUCCESS,
                                    1000
                                )
                            }
                            is ErrorResult -> {
                                TipDialogs.show(StringResources.app_error_retry, TYPE.ERROR, 1000)
                            }
                        }
                    }
                    .launchIn(viewModelScope)
            }

            LogoutEvent -> {
                loginRepo.logout()
                    .onEach {
                        // Switched to Main for navigation and activity finishing; the token is
                        // cleared first, and other activities close only after login is launched.
                        viewModelScope.launch(Dispatchers.Main) {
                            AppManager.setToken(null)
                            Router.getInstance()
                            Router.build("/login/login").navigation()
                            UiSupport.finishActivitiesExceptLogin()
                        }
                    }.launchIn(viewModelScope)
            }

            ModifyPasswordEvent -> {
                Router.getInstance()
                Router.build("/app/modify_pwd").navigation()
            }

            is ToggleAutoConnectEvent -> {
                val userInfo = AppManager.getConfig()
                // A missing config or user counts as 0, meaning off; only 1 means on.
                val status = userInfo?.user?.isAutoConnect ?: 0
                // Flips the stored flag: 1 sends 0, while 0 or any other value sends 1.
                val autoConnect = if (status == 1) 0 else 1
                WaitDialogs.show(StringResources.app_setting_up)
                settingsRepo.updateUserInfo(autoConnect)
                    .onEach { result ->
                        when(result) {
                            is Success -> {
                                WaitDialogs.dismiss()
                                // Rebuilds the config with only isAutoConnect changed, keeping org
                                // and terminal; a null config stays null, and a null user stays
                                // null.
                                AppManager.configState.value =
                                    AppManager.getConfig()?.let { UserInfoDto(
                                        user = AppManager.getConfig()?.user?.let { user -> UserModel(user.id, isAutoConnect = autoConnect, user.userName, user.userPhone, user.userPic, user.userEmail, user.loginTime, user.createTime) },
                                        org = it.org,
                                        terminal = it.terminal
                                    ) }
                            }

                            is ErrorResult -> {
                                TipDialogs.show(StringResources.app_error_retry, TYPE.ERROR, 1000)
                            }
                        }
                    }
                    .launchIn(viewModelScope)
            }

            is ShowBottomSheet -> {
                // copy keeps isLoading and loadingTips unchanged.
                state.value = state.value.copy(showBottomSheet = event.show)
            }
        }
    }

}
