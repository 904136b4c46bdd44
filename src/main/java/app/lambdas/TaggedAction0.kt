/*
 * A zero-argument callback whose tag picks one action on a target fixed at construction. Each
 * branch casts the target to the type that branch needs, so a mismatched target throws
 * ClassCastException. Any tag above 4 goes to the VerifyEmailActivity branch.
 */
package app.lambdas

import com.tencent.bugly.crashreport.CrashReport
import com.drabeto.login.ui.LoginActivity
import com.drabeto.login.ui.email.VerifyEmailActivity
import com.alibaba.android.arouter.launcher.ARouter

class TaggedAction0(
    val tag: Int,
    val target: Any,
) : () -> Any {
    override fun invoke(): Any =
        when (tag) {
// region not compiled: library part (nothing calls it)
            0 -> {
                val serializer = target as P3.e_2
                // The element builder is TaggedFunction1 tag 0, given the same serializer, and it
                // adds the "type" and "value" elements.
                val descriptor =
                    app.ui.compose.CommonScreens.g(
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
                // Sets the send label back from a string resource of the activity found by
                // UiSupport, and turns sending back on.
                state.value = s.copy(sendEmailLoadText = UiSupport.findActiveActivity().getString(StringResources.app_password_send_verification_code), sendEmailEnabled = true)
                Unit
            }
            3 -> {
                val vm = target as BaseViewModel<*, *, *>
                x_2(vm.effects)
            }
// endregion not compiled
            4 -> {
                val activity = target as LoginActivity
                CrashReport.initCrashReport(activity.applicationContext, "YOUR_BUGLY_APP_ID", false)
                ARouter.getInstance()
                    .build("/app/main")
                    .navigation()
                // Finishing after navigation starts removes the login screen, so pressing back
                // from main does not return to it.
                activity.finish()
            }
            else -> {
                val activity = target as VerifyEmailActivity
                activity.finish()
            }
        }
}
