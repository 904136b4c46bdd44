package actions

import com.drabeto.app.ui.forget_pwd.ForgetPwdHandler
import com.drabeto.app.ui.userinfo.viewmodel.UserInfoIntent
import com.drabeto.app.ui.userinfo.viewmodel.UserInfoShowBottomSheet

/**
 * Click actions of the hand-driven screens, by tag: 5 reloads the captcha, 6 sends the e-mail
 * code (both on a ForgetPwdHandler), 14 opens the user-info avatar sheet (on the event function).
 */
class ActionLambda(private val tag: Int, private val target: Any) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (tag) {
            5 -> (target as ForgetPwdHandler).refreshCaptcha()
            6 -> (target as ForgetPwdHandler).sendVerificationCode()
            else -> (target as (UserInfoIntent) -> Unit)(UserInfoShowBottomSheet(true))
        }
    }
}
