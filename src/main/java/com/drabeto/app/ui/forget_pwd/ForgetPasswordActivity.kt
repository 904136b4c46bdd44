/*
 * Hosts the forget-password screen at a router path: the base activity supplies uiState, which
 * renderContent passes to ForgetPwdScreen, and provideViewModel hands it the ForgetPwdViewModel.
 */
package com.drabeto.app.ui.forget_pwd

import androidx.compose.runtime.Composable

import com.alibaba.android.arouter.facade.annotation.Route
import com.drabeto.app.ui.forget_pwd.viewmodel.ForgetPwdIntent
import com.drabeto.app.ui.forget_pwd.viewmodel.ForgetPwdState
import com.drabeto.app.ui.forget_pwd.viewmodel.ForgetPwdViewModel
import com.drabeto.common.base.activity.BaseViewModelActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/app/forget_pwd")
class ForgetPasswordActivity :
    BaseViewModelActivity<ForgetPwdViewModel, ForgetPwdIntent, ForgetPwdState, Any?>() {

    @Composable
    override fun renderContent() {
        ForgetPwdScreen(uiState)
    }

    /**
     * Koin's viewModel returns a lazy delegate, so the instance is resolved on first access.
     */
    override fun provideViewModel() = viewModel<ForgetPwdViewModel>()
}
