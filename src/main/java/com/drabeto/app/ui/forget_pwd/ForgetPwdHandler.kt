package com.drabeto.app.ui.forget_pwd

import com.drabeto.app.ui.forget_pwd.viewmodel.ForgetPwdIntent
import com.drabeto.app.ui.forget_pwd.viewmodel.ForgetPwdViewModel

class ForgetPwdHandler(
    private val viewModel: ForgetPwdViewModel,
) {

    operator fun invoke(intent: ForgetPwdIntent) {
        viewModel.sendEvent(intent)
    }

    /**
     * Shows the countdown seconds as the send-code text; for example, 45 becomes "45".
     */
    operator fun invoke(second: Int) {
        viewModel.state.value = viewModel.state.value.copy(
            //修改倒计时 描述
            sendEmailCodeDesc = "$second"
        )
    }
}
