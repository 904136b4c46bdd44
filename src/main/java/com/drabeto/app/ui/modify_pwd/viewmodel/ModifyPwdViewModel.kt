/*
 * Turns password-change screen events into ModifyPwdState updates and runs the change request.
 * Field events each copy one field into the state and then recompute enableSubmit from all three
 * fields. Submit checks that the confirmation matches, passes both passwords through
 * UiSupport.md5Hex to resetPasswordAfterLogin, and shows a tip for the result. On success,
 * modifySuccess is set after a delay, while the separate ModifySuccess event logs out and opens
 * the login route. State is a single value replaced by copy, so each step reads the latest
 * uiState.value.
 */
package com.drabeto.app.ui.modify_pwd.viewmodel

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.drabeto.app.StringResources
import com.drabeto.app.repo.ServerRepository
import com.drabeto.app.repo.resetPasswordAfterLogin
import com.drabeto.common.AppManager
import com.drabeto.common.mvi.BaseViewModel
import com.drabeto.common.network.ErrorResult
import com.drabeto.common.network.Success
import com.drabeto.login.repo.LoginRepository

import app.util.AppHelpers
import app.ui.support.UiSupport

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ModifyPwdViewModel(
    application: Application,
    private val accountRepo: ServerRepository,
    private val loginRepo: LoginRepository
): BaseViewModel<ModifyPwdState, ModifyPwdEvent>(){
    /**
     * Every text field starts empty and every flag false, so submit stays disabled until all three
     * fields are filled and the new password matches the rule.
     */
    override fun createInitialState(): ModifyPwdState = ModifyPwdState(
        loadingTips = "",
        oldPwd = "",
        newPwd = "",
        confirmNewPwd = "",
        pwdErrorDescription = "",
        isLoading = false,
        enableSubmit = false,
        modifySuccess = false
    )

    override fun handleEvent(event: ModifyPwdEvent) {
        when (event) {
            ModifyPwdEvent.Submit -> {
                val oldPwd = uiState.value.oldPwd
                val newPwd = uiState.value.newPwd
                val confirmNewPwd = uiState.value.confirmNewPwd
                // Only equality is checked here, because enableSubmit never compares newPwd with
                // confirmNewPwd; a mismatch shows the dialog and stops before any request.
                if (confirmNewPwd != newPwd) {
                    showDialogRes(StringResources.app_password_not_same)
                } else {
                    WaitDialog.show(StringResources.app_processing)
                    // The old and new passwords each go through UiSupport.md5Hex before the
                    // request, while the unhashed newPwd is still used by the local store below.
                    val oldPwdMd5 = UiSupport.md5Hex(oldPwd)
                    val pwdMd5 = UiSupport.md5Hex(newPwd)
                    // onEach handles each emitted result, and launchIn ties the collection to
                    // viewModelScope, so it ends when the view model is cleared.
                    accountRepo.resetPasswordAfterLogin(
                        oldPwdMd5,
                        pwdMd5
                    ).onEach {
                        when (it) {
                            is Success<*> -> {
                                // 如果记住密码，就把新密码记载到本地
                                val spHelper = SPUtils.getInstance("")
                                val isRememberPwd =
                                    spHelper.getBoolean("SP_KEY_REMEMBER_PASSWORD", false)
                                if (isRememberPwd) {
                                    spHelper.put("SP_KEY_PASSWORD", newPwd)
                                }
                                TipDialog.show(
                                    StringResources.app_password_change_success,
                                    WaitDialog.TYPE.SUCCESS,
                                    1500L
                                )
                                // 延时1500毫秒后标记修改成功
                                viewModelScope.launch {
                                    // The delay equals the tip's 1500 ms duration, so
                                    // modifySuccess flips only after the success tip has had its
                                    // full time on screen.
                                    delay(1500L)
                                    uiState.value = uiState.value.copy(modifySuccess = true)
                                }
                            }
                            is ErrorResult -> {
                                // A null or empty server message falls back to the generic retry
                                // string, which is resolved through the currently active activity.
                                TipDialog.show(
                                    it.message.takeIf { it.isNullOrEmpty().not() }
                                        ?: UiSupport.findActiveActivity()
                                            .getString(StringResources.app_error_retry),
                                    WaitDialog.TYPE.ERROR,
                                )
                            }
                        }
                    }.launchIn(viewModelScope)
                }
            }

            is UpdateConfirmNewPwd -> {
                uiState.value = uiState.value.copy(confirmNewPwd = event.pwd)
                updateSubmitEnabled()
            }

            is UpdateNewPwd -> {
                // newPwd must be written first, because both updateSubmitEnabled and the
                // validation below read it back from uiState.
                uiState.value = uiState.value.copy(newPwd = event.pwd)
                updateSubmitEnabled()
                val newPwd = uiState.value.newPwd
                // An empty field shows no error, and a null result from validatePasswordRule also
                // becomes an empty description.
                val pwdErrorDescription =
                    if (newPwd.isEmpty()) "" else AppHelpers.validatePasswordRule(newPwd) ?: ""
                uiState.value = uiState.value.copy(pwdErrorDescription = pwdErrorDescription)
            }

            is UpdateOldPwd -> {
                uiState.value = uiState.value.copy(oldPwd = event.pwd)
                updateSubmitEnabled()
            }

            ModifyPwdEvent.ModifySuccess -> {
                // The emitted value is not inspected, so any emission from logout triggers the
                // navigation, which is launched on the main dispatcher because it touches
                // activities.
                loginRepo.logout().onEach {
                    viewModelScope.launch(Dispatchers.Main) {
                        AppManager.setToken(null)
                        // Login screens are closed first, then the login route is opened, and only
                        // then are the other activities finished, so the newly opened login screen
                        // is the one left.
                        UiSupport.finishLoginActivities()
                        ARouter.getInstance()
                            .build("/login/login").navigation()
                        UiSupport.finishActivitiesExceptLogin()
                    }
                }.launchIn(viewModelScope)
            }
        }
    }

    /**
     * Recomputes enableSubmit from the latest state; it runs after every field update, so the flag
     * always reflects the current input.
     */
    private fun updateSubmitEnabled() {
        val oldPwd = uiState.value.oldPwd
        val newPwd = uiState.value.newPwd
        // Example: "Abcdef1!" has 8 characters with a lowercase letter, an uppercase letter, a
        // digit and '!', so it passes; "abcdef1!" has no uppercase letter and "Abcdef1!xyz12345"
        // has 16 characters, so both fail.
        val confirmNewPwd = uiState.value.confirmNewPwd
        // 8-14位，需包含大小写字母、数字和 . ! @ # 之一
        val enable = oldPwd.length > 0 && newPwd.isNotEmpty()
                && confirmNewPwd.isNotEmpty()
                && Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[.!@#])[A-Za-z\\d.!@#]{8,14}$").matches(newPwd)
        uiState.value = uiState.value.copy(enableSubmit = enable)
    }
}
