/*
 * Login screen ViewModel that loads saved login fields into state when created, turns each UI
 * action into a state copy or a navigation, and runs the login request. On a login click it checks
 * the agreement flag, then picks one of two repository calls by login type, each with a
 * differently encoded password. The chosen flow is collected in viewModelScope and each result
 * goes to handleLoginResult. saveCredentials is separate and must be called by the screen to store
 * or blank the saved fields.
 */
package com.drabeto.login.ui.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.resources.StringResources
import app.ui.support.UiSupport
import com.blankj.utilcode.util.SPUtils
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.drabeto.common.mvi.BaseViewModel
import com.drabeto.login.repo.LoginRepository
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.VibrateUtils
import request.LoginRequestDto
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

@OptIn(ExperimentalEncodingApi::class)
class LoginViewModel(
    application: Application,
    val repo: LoginRepository,
) : BaseViewModel<LoginState, LoginAction>() {


    /**
     * Each read builds on state.value.copy, so fields not restored here keep their values from
     * createInitialState.
     */
    init {
        // 初始化时从 SP 读取所有个人数据
        val companyCode = SPUtils.getInstance("")
            .getString("SP_KEY_COMPANY_CODE", "")
        val account = SPUtils.getInstance("")
            .getString("SP_KEY_ACCOUNT", "")
        val password = SPUtils.getInstance("")
            .getString("SP_KEY_PASSWORD", "")

        val remember = SPUtils.getInstance("")
            .getBoolean("SP_KEY_REMEMBER_PASSWORD", false)

        state.value = state.value.copy(
            companyCode = companyCode,
            account = account,
            password = password,
            rememberPassword = remember
        )
    }

    override fun createInitialState(): LoginState {
        return LoginState(false, "", LoginType.Normal, false, false, "", "", "", "", false)
    }

    override fun handleEvent(event: LoginAction) {
        when (event) {
            is ChangeLoginType -> state.value = state.value.copy(loginType = event.loginType)
            // 处理协议勾选事件
            is SubmitAgreementEvent -> {
                // Vibrates briefly for 10 ms only when the box is ticked, not when it is cleared.
                if (event.agreed) {
                    VibrateUtils.vibrate(10L)
                }
                state.value = state.value.copy(agreeUserProtocol = event.agreed)
            }
            LoginClickEvent -> {
                // 1. 检查是否同意协议
                if (!state.value.agreeUserProtocol) {
                    // Shows a warning and returns before any request is built, so nothing is
                    // launched and the loading state is not touched.
                    TipDialog.show(StringResources.agree_user_protocol_notice, WaitDialog.TYPE.WARNING)
                    return
                }

                // Normal login sends the MD5 of the password through login. Every other type sends
                // the Base64 of the password's bytes plus dn through loginByAD, so "abc" is sent
                // as "YWJj".
                val loginRequestFlow = if(state.value.loginType==LoginType.Normal) {
                    repo.login(
                        LoginRequestDto(
                            account = state.value.account,
                            password = UiSupport.md5(state.value.password),
                            companyCode = state.value.companyCode
                        )
                    )
                }
                else{
                    repo.loginByAD(
                        LoginRequestDto(
                            account = state.value.account,
                            password = Base64.Default.encode(state.value.password.toByteArray()),
                            companyCode = state.value.companyCode,
                            dn = state.value.dn
                        )
                    )
                }

                // 执行登录请求
                loginRequestFlow
                    .onStart {
                        // onStart runs when collection begins, before the repository flow emits
                        // anything.
                        showLoadingState()
                    }
                    .onEach {
                        // isLoading is cleared for every emitted result before that result is
                        // handled. launchIn ties the collection to viewModelScope, so it is
                        // cancelled when the ViewModel is cleared.
                        state.value = state.value.copy(isLoading = false)
                        handleLoginResult(it)
                    }
                    .launchIn(viewModelScope)
            }

            is UpdateCompanyCode -> state.value = state.value.copy(companyCode = event.companyCode)
            is UpdateAccount -> state.value = state.value.copy(account = event.account)
            is UpdatePassword -> state.value = state.value.copy(password = event.password)
            ForgotPasswordEvent -> {
                // Only navigates by route; the state is left unchanged.
                ARouter.getInstance().build("/app/forget_pwd").navigation()
            }

            OpenPrivacyEvent -> {
                // Opens the shared webview route with the privacy page address passed as the "url"
                // extra.
                ARouter.getInstance().build("/common/webview")
                    .withString("url", "https://client.app.example/privacy/privacy.html")
                    .navigation()

            }

            is SetRememberPasswordEvent -> state.value = state.value.copy(rememberPassword = event.remember)
            is UpdateDn -> state.value = state.value.copy(dn = event.dn)
        }
    }

    // 提供手动写入 SP 的方法
    fun saveCredentials() {
        // Uses the values held in state at the moment of the call, since edits are never written
        // to storage as they happen.
        if (state.value.rememberPassword) {
            SPUtils.getInstance("").apply {
                put("SP_KEY_COMPANY_CODE", state.value.companyCode)
                put("SP_KEY_ACCOUNT", state.value.account)
                put("SP_KEY_PASSWORD", state.value.password)
            }
        } else {
            // Writes empty strings instead of removing the keys, so the init block reads back ""
            // for each field.
            SPUtils.getInstance("").apply {
                // 不记住密码，清空已保存的数据
                put("SP_KEY_COMPANY_CODE", "")
                put("SP_KEY_ACCOUNT", "")
                put("SP_KEY_PASSWORD", "")
            }
        }
        // 无论选哪个，都要更新复选框状态
        SPUtils.getInstance("")
            .put("SP_KEY_REMEMBER_PASSWORD", state.value.rememberPassword, true)
    }
}
