/*
 * Runs the e-mail verification step as a routed activity. It receives the e-mail address,
 * organization code, login name and password as route extras and passes them to the Compose
 * screen, along with the activity's view model state and its own finish.
 */
package com.drabeto.login.ui.email

import androidx.compose.runtime.Composable
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.drabeto.common.base.activity.BaseViewModelActivity
import com.drabeto.login.ui.email.viewmodel.VerifyEmailEvent
import com.drabeto.login.ui.email.viewmodel.VerifyEmailState
import com.drabeto.login.ui.email.viewmodel.VerifyEmailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/login/verify_email")
class VerifyEmailActivity : BaseViewModelActivity<VerifyEmailViewModel, VerifyEmailEvent, VerifyEmailState, Any>() {

    @Autowired
    @JvmField
    var email: String = ""

    @Autowired
    @JvmField
    var orgCode: String = ""

    @Autowired
    @JvmField
    var loginName: String = ""

    @Autowired
    @JvmField
    var loginPassWord: String = ""

    override fun onPrepare() {
        // Fills the four @Autowired fields from the launching intent. renderContent reads those
        // fields, so they keep their empty-string defaults unless this injection has already run.
        ARouter.getInstance().inject(this)
    }

    override fun provideViewModel(): Lazy<VerifyEmailViewModel> = viewModel()

    @Composable
    override fun renderContent() {
        VerifyEmailScreen(
            email = email,
            orgCode = orgCode,
            loginName = loginName,
            loginPassWord = loginPassWord,
            viewModel = uiState,
            finish = { finish() },
        )
    }
}
