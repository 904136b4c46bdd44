/*
 * Hosts the password-change screen as an activity reachable through the ARouter path below, and
 * renders ModifyPwdView with the uiState the base class exposes.
 */
package com.drabeto.app.ui.modify_pwd

import androidx.compose.runtime.Composable
import com.alibaba.android.arouter.facade.annotation.Route
import com.drabeto.app.ui.modify_pwd.viewmodel.ModifyPwdEvent
import com.drabeto.app.ui.modify_pwd.viewmodel.ModifyPwdState
import com.drabeto.app.ui.modify_pwd.viewmodel.ModifyPwdViewModel
import com.drabeto.common.base.activity.BaseViewModelActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/app/modify_pwd")
class ModifyPasswordActivity : BaseViewModelActivity<ModifyPwdViewModel, ModifyPwdEvent, ModifyPwdState,
        Any>() {
    /**
     * The Koin viewModel() delegate resolves the instance lazily, scoped to this activity.
     */
    override fun provideViewModel(): Lazy<ModifyPwdViewModel> = viewModel()

    @Composable
    override fun renderContent() {
        ModifyPwdView(uiState)
    }
}
