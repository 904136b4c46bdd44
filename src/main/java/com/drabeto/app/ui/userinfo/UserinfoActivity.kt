/*
 * Hosts the user-info screen. It draws the screen from the view model through the one-argument
 * UserinfoView overload, and on back it closes an open photo sheet by writing a copy of the state
 * instead of leaving the screen.
 */
package com.drabeto.app.ui.userinfo

import androidx.compose.runtime.Composable
import com.drabeto.app.ui.userinfo.viewmodel.UserInfoIntent
import com.drabeto.app.ui.userinfo.viewmodel.UserinfoState
import com.drabeto.app.ui.userinfo.viewmodel.UserinfoViewModel
import com.drabeto.common.base.activity.BaseViewModelActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserinfoActivity : BaseViewModelActivity<UserinfoViewModel, UserInfoIntent, UserinfoState, Any>() {

    @Composable
    override fun renderContent() {
        UserinfoView(uiState)
    }

    // An open bottom sheet consumes the back press and is closed instead
    override fun shouldInterceptBack() : Boolean {
        return when {
            uiState.state.value.showBottomSheet -> {
                // Replacing the value with a copy lets the composable's LaunchedEffect see the
                // flag change and hide the sheet.
                uiState.state.value = uiState.state.value.copy(
                    showBottomSheet = false
                )
            true}
            else -> false
        }
    }

    override fun provideViewModel() = viewModel<UserinfoViewModel>()
}
