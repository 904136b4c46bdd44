/*
 * Closes the forget-password screen after a successful reset by triggering back navigation on the
 * active activity.
 */
package com.drabeto.app.ui.forget_pwd

import com.drabeto.app.ui.forget_pwd.viewmodel.ForgetPwdState
import app.ui.support.UiSupport

import kotlinx.coroutines.CoroutineScope

class ForgetPwdBackPressEffect(
    private val forgetPwdState: ForgetPwdState,
) {

    suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        // Reads the state captured when this effect was built, so each new state needs a new
        // instance.
        if (forgetPwdState.resetSuccess) {
            //重置密码成功，调用backPress 返回
            UiSupport.findActiveActivity().onBackPressed()
        }
    }
}
