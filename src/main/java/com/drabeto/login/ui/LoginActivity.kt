/*
 * Hosts the login screen, giving it the activity's view model and running TaggedAction0 with tag 4
 * once login succeeds. While the domain login form is showing, the back key is intercepted and
 * returns the user to the normal form.
 */
package com.drabeto.login.ui

import androidx.compose.runtime.Composable
import app.lambdas.TaggedAction0
import com.alibaba.android.arouter.facade.annotation.Route
import com.drabeto.common.base.activity.BaseViewModelActivity
import com.drabeto.login.ui.viewmodel.LoginAction
import com.drabeto.login.ui.viewmodel.LoginState
import com.drabeto.login.ui.viewmodel.LoginType
import com.drabeto.login.ui.viewmodel.LoginViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 登录 Activity
 */
@Route(path = "/login/login")
class LoginActivity : BaseViewModelActivity<LoginViewModel, LoginAction, LoginState, Any>() {

    @Composable
    override fun renderContent() {

        val loginViewModel = uiState

        LoginScreen(
            viewModel = loginViewModel,
            onLoginSuccess = { TaggedAction0(4, this).invoke() },
        )
    }

    override fun shouldInterceptBack(): Boolean {
        val loginViewModel = uiState
        val currentState = loginViewModel.state.value
        // Back from the domain form swaps the state to Normal and returns true, so the activity
        // stays open. For any other login type, false lets the default back handling run.
        if (currentState.loginType == LoginType.Domain) {
            loginViewModel.state.value = currentState.copy(
                loginType = LoginType.Normal,
            )
            return true
        }
        return false
    }

    override fun provideViewModel(): Lazy<LoginViewModel> {
        return viewModel()
    }

}
