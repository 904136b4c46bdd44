package app.lambdas

import com.drabeto.app.StringResources
import com.drabeto.app.ui.forget_pwd.viewmodel.ForgetPwdState
import com.drabeto.app.ui.forget_pwd.viewmodel.ForgetPwdViewModel
import com.drabeto.common.mvi.BaseViewModel
import kotlinx.coroutines.flow.x_2
import app.ui.support.UiSupport

// kotlinx.serialization internals (tags 0-1) and the bodies ForgetPwdViewModel.endCountDownEmailCode
// (tag 2) and BaseViewModel.effects (tag 3) hold, merged into TaggedAction0 by the build tools;
// nothing constructs these tags (kept out of the build).
class TaggedAction0LibraryParts(
    val tag: Int,
    val target: Any,
) : D3.a_2 {
    override fun invoke(): Any =
        when (tag) {
            0 -> {
                val serializer = target as P3.e_2
                val descriptor =
                    org.slf4j.helpers.d_2.g(
                        "kotlinx.serialization.Polymorphic",
                        R3.c_2.h,
                        arrayOf<R3.g_2>(),
                        TaggedFunction1(0, serializer),
                    )
                R3.b_2(descriptor, serializer.a)
            }
            1 -> {
                val d = target as R3.h_2
                T3.a0_2.e(d, d.k)
            }
            2 -> {
                val vm = target as ForgetPwdViewModel
                val state = vm.state
                val s = state.value as ForgetPwdState
                // Turns the send button back on with its normal label. The label is read through
                // the active activity's resources.
                state.value = s.copy(sendEmailLoadText = UiSupport.findActiveActivity().getString(StringResources.app_password_send_verification_code), sendEmailEnabled = true)
                Unit
            }
            3 -> {
                val vm = target as BaseViewModel<*, *, *>
                x_2(vm.effects)
            }
            else -> Unit
        }
}
