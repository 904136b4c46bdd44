/*
 * Draws the send-e-mail-code button label from a ForgetPwdState that is held as Any?. The label is
 * grey when enableSendEmailCode is false. When Compose reports no change, the call can skip
 * itself. Otherwise it runs the label composable on the composer it was handed.
 */
package com.drabeto.app.ui.feedback

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.drabeto.app.ui.forget_pwd.viewmodel.ForgetPwdState

/**
 * Button content lambda (RowScope, Composer, changed); kind 1 is the send-e-mail-code label of a
 * ForgetPwdState, grey while sending is not possible.
 */
class SendCodeButtonContent(private val state: Any?, private val kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        // The call skips only when changed masked with 0x51 equals exactly 0x10 and the composer
        // is skipping. In every other case the label is drawn.
        if (changed and 0x51 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The cast throws if state is not a ForgetPwdState, including when state is null.
        val forgetPwdState = state as ForgetPwdState
        val label: @Composable () -> Unit = {
            Text(
                text = forgetPwdState.sendEmailCodeDesc,
                style = TextStyle(
                    color = Color(if (forgetPwdState.enableSendEmailCode) 0xFF657181 else 0xFFCCD0D6),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                ),
            )
        }
        // The composable lambda is called through its (Composer, Int) form, with 0 as its changed
        // flags.
        @Suppress("UNCHECKED_CAST")
        (label as (Composer, Int) -> Unit)(composer, 0)
    }
}
