/*
 * Settings screen activity on BaseViewModelActivity: Koin supplies SettingsViewModel, Compose
 * renders SettingsView from uiState, and a back press first closes an open bottom sheet.
 */
package com.drabeto.app.ui.setting

import androidx.compose.runtime.Composable
import com.drabeto.app.ui.setting.viewmodel.SettingIntent
import com.drabeto.app.ui.setting.viewmodel.SettingsState
import com.drabeto.app.ui.setting.viewmodel.SettingsViewModel
import com.drabeto.common.base.activity.BaseViewModelActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsActivity : BaseViewModelActivity<
        SettingsViewModel,
        SettingIntent,
        SettingsState,
        Any
        >() {

    override fun provideViewModel(): Lazy<SettingsViewModel> = viewModel()

    @Composable
    override fun renderContent() {
        SettingsView(uiState)
    }

    override fun shouldInterceptBack(): Boolean {
        if (uiState.state.value.showBottomSheet) {
            // Writes back a copy with showBottomSheet false; returning true reports the back press
            // as intercepted.
            uiState.state.value = uiState.state.value.copy(showBottomSheet = false)
            return true
        }
        return false
    }
}
