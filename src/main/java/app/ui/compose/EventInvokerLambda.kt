/*
 * Turns a numeric kind into a no-argument click handler that sends one fixed UI event to the
 * stored callback on each invocation. Kinds 3, 4 and 7 and the fallback first call i.M with the
 * activity from UiSupport.findActiveActivity. Kind 12 calls Timing.pause(10L) before sending.
 * Nothing changes between calls, so one instance can be invoked repeatedly with the same effect.
 */
package app.ui.compose

import android.support.v4.media.session.i
import app.ui.support.UiSupport
import com.drabeto.app.ui.feedback.viewmodel.FeedbackIntent
import com.drabeto.app.ui.forget_pwd.viewmodel.ForgetPwdBackEvent
import com.drabeto.app.ui.forget_pwd.viewmodel.ForgetPwdIntent
import com.drabeto.app.ui.main.viewmodel.ConnectClick
import com.drabeto.app.ui.main.viewmodel.NodeListClick
import com.drabeto.app.ui.main.viewmodel.OpenSettingEvent
import com.drabeto.app.ui.modify_pwd.viewmodel.ModifyPwdEvent
import com.drabeto.app.ui.setting.viewmodel.CheckUpdateEvent
import com.drabeto.app.ui.setting.viewmodel.ModifyPasswordEvent
import com.drabeto.app.ui.setting.viewmodel.ShowBottomSheet
import com.drabeto.app.ui.setting.viewmodel.ToggleAutoConnectEvent
import com.drabeto.app.ui.userinfo.viewmodel.UserInfoShowBottomSheet
import com.drabeto.login.ui.email.viewmodel.EmailSubmitEvent
import com.drabeto.login.ui.viewmodel.ChangeLoginType
import com.drabeto.login.ui.viewmodel.ForgotPasswordEvent
import com.drabeto.login.ui.viewmodel.LoginClickEvent
import com.drabeto.login.ui.viewmodel.LoginType
import com.drabeto.login.ui.viewmodel.OpenPrivacyEvent
import util.Timing

internal class EventInvokerLambda(private val kind: Int, private val event: (Any?) -> Unit) :
    Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> event(NodeListClick)
            1 -> event(OpenSettingEvent)
            2 -> event(ConnectClick)
            3 -> {
                i.M(UiSupport.findActiveActivity())
                event(FeedbackIntent.Submit)
            }

            4 -> {
                i.M(UiSupport.findActiveActivity())
                event(ForgetPwdIntent.Submit)
            }

            5 -> event(ForgetPwdIntent.SendEmailCode)
            6 -> event(ForgetPwdBackEvent)
            7 -> {
                i.M(UiSupport.findActiveActivity())
                event(ModifyPwdEvent.Submit)
            }

            // Kinds 8 and 12 send the same event type with opposite flags: false here, and true
            // after the pause in kind 12.
            8 -> event(ShowBottomSheet(false))
            9 -> event(ToggleAutoConnectEvent)
            10 -> event(CheckUpdateEvent)
            11 -> event(ModifyPasswordEvent)
            12 -> {
                Timing.pause(10L)
                event(ShowBottomSheet(true))
            }

            // Kinds 13 and 14 likewise differ only in the flag passed to UserInfoShowBottomSheet.
            13 -> {
                event(UserInfoShowBottomSheet(false))
            }

            14 -> {
                event(UserInfoShowBottomSheet(true))
            }

            // Kinds 15 and 20 both send LoginClickEvent, and kinds 16 and 21 both send
            // OpenPrivacyEvent, so either number of each pair gives the same handler.
            15 -> {
                event(LoginClickEvent)
            }

            16 -> {
                event(OpenPrivacyEvent)
            }

            // Kinds 17 and 19 switch the login type, to Domain and Normal respectively.
            17 -> {
                event(ChangeLoginType(LoginType.Domain))
            }

            18 -> {
                event(ForgotPasswordEvent)
            }

            19 -> {
                event(ChangeLoginType(LoginType.Normal))
            }

            20 -> {
                event(LoginClickEvent)
            }
            21 -> {
                event(OpenPrivacyEvent)
            }

            else -> {
                // Any kind outside 0 to 21, negatives included, ends here and submits the email
                // form.
                i.M(UiSupport.findActiveActivity())
                event(EmailSubmitEvent)
            }
        }
    }
}
