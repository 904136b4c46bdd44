package app.lambdas

import com.tencent.bugly.crashreport.CrashReport
import com.drabeto.login.ui.LoginActivity
import com.drabeto.login.ui.email.VerifyEmailActivity
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Runs one no-argument action chosen by tag. Target must have the type that tag casts to, or a
 * ClassCastException is thrown.
 */
class TaggedAction0(
    val tag: Int,
    val target: Any,
) : () -> Any {
    override fun invoke(): Any =
        when (tag) {
            4 -> {
                val activity = target as LoginActivity
                // Order matters: crash reporting starts first, then navigation to main, and the
                // login activity finishes last.
                CrashReport.initCrashReport(activity.applicationContext, "YOUR_BUGLY_APP_ID", false)
                ARouter.getInstance()
                    .build("/app/main")
                    .navigation()
                activity.finish()
            }
            else -> {
                // Any tag not matched above lands here, so target must then be a
                // VerifyEmailActivity.
                val activity = target as VerifyEmailActivity
                activity.finish()
            }
        }
}
