package com.drabeto.app.ui.app

import androidx.compose.material.ModalBottomSheetValue
import com.drabeto.app.ui.feedback.viewmodel.UpdateContent
import com.drabeto.app.ui.forget_pwd.viewmodel.UpdateAccount
import com.drabeto.app.ui.forget_pwd.viewmodel.UpdateVerificationCode
import com.drabeto.app.ui.forget_pwd.viewmodel.UpdateConfirmPwd
import com.drabeto.app.ui.forget_pwd.viewmodel.UpdateEmailCode
import com.drabeto.app.ui.forget_pwd.viewmodel.UpdateOrgCode
import com.drabeto.app.ui.forget_pwd.viewmodel.UpdateNewPwd
import com.drabeto.app.ui.main.viewmodel.OpenAppEvent
import com.drabeto.app.ui.modify_pwd.viewmodel.UpdateConfirmNewPwd
import com.drabeto.app.ui.modify_pwd.viewmodel.UpdateNewPwd as ModifyPwdUpdateNewPwd
import com.drabeto.app.ui.modify_pwd.viewmodel.UpdateOldPwd
import com.drabeto.app.ui.setting.viewmodel.ShowBottomSheet
import com.drabeto.app.ui.userinfo.viewmodel.UserInfoShowBottomSheet
import com.drabeto.login.ui.email.viewmodel.EmailLoginCodeInput
import com.drabeto.login.ui.viewmodel.LoginCaptchaInput
import com.drabeto.login.ui.viewmodel.LoginCheckChanged
import com.drabeto.login.ui.viewmodel.LoginPasswordInput
import com.drabeto.login.ui.viewmodel.LoginServerInput
import com.drabeto.login.ui.viewmodel.LoginUsernameInput
import app.dto.ApplicationModel

/**
 * Turns a UI callback value into a screen event and passes it to [event];
 * [kind] selects which event is built.
 */
class AppEventDispatcher(
    val kind: Int,
    val event: (Any) -> Unit
) : (Any) -> Any {
    /**
     * Each branch casts value to the type its kind expects, so a value of another type throws
     * ClassCastException. Every kind returns Unit except the two sheet kinds.
     */
    override fun invoke(value: Any): Any {
        when (kind) {
            0 -> {
                event(OpenAppEvent(value as ApplicationModel))
                return Unit
            }
            1 -> {
                event(UpdateContent(value as String))
                return Unit
            }
            2 -> {
                event(UpdateAccount(value as String))
                return Unit
            }
            3 -> {
                event(UpdateOrgCode(value as String))
                return Unit
            }
            4 -> {
                val text = value as String
                // Text longer than 4 characters sends no event, so the field keeps its last text;
                // typing a fifth character after "1234" changes nothing.
                if (text.length <= 4) {
                    event(UpdateVerificationCode(text))
                }
                return Unit
            }
            5 -> {
                val text = value as String
                // The same rule with a cap of 6 characters.
                if (text.length <= 6) {
                    event(UpdateEmailCode(text))
                }
                return Unit
            }
            6 -> {
                val text = value as String
                // New passwords are capped at 14 characters, but the old password (kind 8) has no
                // cap.
                if (text.length <= 14) {
                    event(UpdateNewPwd(text))
                }
                return Unit
            }
            7 -> {
                val text = value as String
                if (text.length <= 14) {
                    event(UpdateConfirmPwd(text))
                }
                return Unit
            }
            8 -> {
                event(UpdateOldPwd(value as String))
                return Unit
            }
            9 -> {
                val text = value as String
                if (text.length <= 14) {
                    event(ModifyPwdUpdateNewPwd(text))
                }
                return Unit
            }
            10 -> {
                val text = value as String
                if (text.length <= 14) {
                    event(UpdateConfirmNewPwd(text))
                }
                return Unit
            }
            11 -> {
                // Closing the sheet reports it as hidden; the state change is always accepted
                if (value as ModalBottomSheetValue == ModalBottomSheetValue.Hidden) {
                    event(ShowBottomSheet(false))
                }
                return true
            }
            12 -> {
                // As in kind 11, but for the user-info sheet.
                if (value as ModalBottomSheetValue == ModalBottomSheetValue.Hidden) {
                    event(UserInfoShowBottomSheet(false))
                }
                return true
            }
            13 -> {
                event(LoginCheckChanged(value as Boolean))
                return Unit
            }
            14 -> {
                event(LoginServerInput(value as String))
                return Unit
            }
            15 -> {
                event(LoginUsernameInput(value as String))
                return Unit
            }
            16 -> {
                event(LoginPasswordInput(value as String))
                return Unit
            }
            17 -> {
                event(LoginCaptchaInput(value as String))
                return Unit
            }
            // Kind 18 builds the same event as kind 13.
            18 -> {
                event(LoginCheckChanged(value as Boolean))
                return Unit
            }
            else -> {
                // Any kind not listed above, including negative ones, lands here and must get a
                // String of at most 6 characters to send an event.
                val text = value as String
                if (text.length <= 6) {
                    event(EmailLoginCodeInput(text))
                }
                return Unit
            }
        }
    }
}
