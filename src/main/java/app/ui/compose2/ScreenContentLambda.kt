package app.ui.compose2

import androidx.compose.runtime.c_2
import androidx.compose.runtime.i
import app.input.UrlWebView
import app.ui.support.NodeListScreen
import app.vpn.MineScreen
import com.drabeto.app.ui.feedback.FeedbackActivity
import com.drabeto.app.ui.feedback.FeedbackView
import com.drabeto.app.ui.feedback.viewmodel.FeedbackViewModel
import com.drabeto.app.ui.forget_pwd.ForgetPasswordActivity
import com.drabeto.app.ui.forget_pwd.ForgetPwdScreen
import com.drabeto.app.ui.forget_pwd.viewmodel.ForgetPwdViewModel
import com.drabeto.app.ui.log.LogDetailActivity
import com.drabeto.app.ui.main.MainActivity
import com.drabeto.app.ui.modify_pwd.ModifyPasswordActivity
import com.drabeto.app.ui.modify_pwd.ModifyPwdView
import com.drabeto.app.ui.modify_pwd.viewmodel.ModifyPwdViewModel
import com.drabeto.app.ui.networkinfo.NetworkInfoActivity
import com.drabeto.app.ui.nodelist.NodeListActivity
import com.drabeto.app.ui.nodelist.viewmodel.NodeListViewModel
import com.drabeto.app.ui.setting.SettingsActivity
import com.drabeto.app.ui.setting.SettingsScreen
import com.drabeto.app.ui.setting.viewmodel.SettingsViewModel
import com.drabeto.app.ui.userinfo.UserinfoActivity
import com.drabeto.app.ui.userinfo.UserinfoView
import com.drabeto.app.ui.userinfo.viewmodel.UserinfoViewModel
import com.drabeto.common.ui.webview.WebViewActivity
import com.drabeto.login.ui.LoginActivity
import com.drabeto.login.ui.email.VerifyEmailActivity

// Recomposition callback that re-runs the screen content selected by caseIndex.
class ScreenContentLambda(
    @JvmField val changedFlags: Int,
    @JvmField val caseIndex: Int,
    @JvmField val captured: Any?,
) : (i, Int) -> Unit {
    /**
     * The incoming Int is ignored. Every branch passes the stored changedFlags instead, with bit 0
     * forced on through c_2.a0. For example, 4 becomes 5, and 5 stays 5.
     */
    override fun invoke(composer: i, unused: Int) {
        // captured must be exactly the type the chosen branch casts to, or the cast throws
        // ClassCastException. Indices 0 to 18 select fixed branches. Any other value, negative
        // ones included, falls to the VerifyEmailActivity branch.
        when (caseIndex) {
            0 -> (captured as androidx.navigation.i).MineScreen(
                composer,
                c_2.a0(changedFlags or 1),
            )
            1 -> (captured as NetworkInfoActivity).renderContent(
                composer,
                c_2.a0(changedFlags or 1),
            )
            2 -> (captured as WebViewActivity).renderContent(
                composer,
                c_2.a0(changedFlags or 1),
            )
            // This case is the only one whose receiver is a String rather than an activity, view
            // model or navigation object.
            3 -> (captured as String).UrlWebView(
                composer,
                c_2.a0(changedFlags or 1),
            )
            4 -> (captured as FeedbackActivity).renderContent(
                composer,
                c_2.a0(changedFlags or 1),
            )
            5 -> (captured as FeedbackViewModel).FeedbackView(
                composer,
                c_2.a0(changedFlags or 1),
            )
            6 -> (captured as ForgetPasswordActivity).renderContent(
                composer,
                c_2.a0(changedFlags or 1),
            )
            7 -> (captured as ForgetPwdViewModel).ForgetPwdScreen(
                composer,
                c_2.a0(changedFlags or 1),
            )
            8 -> (captured as LogDetailActivity).renderContent(
                composer,
                c_2.a0(changedFlags or 1),
            )
            9 -> (captured as MainActivity).renderContent(
                composer,
                c_2.a0(changedFlags or 1),
            )
            10 -> (captured as ModifyPasswordActivity).renderContent(
                composer,
                c_2.a0(changedFlags or 1),
            )
            11 -> (captured as ModifyPwdViewModel).ModifyPwdView(
                composer,
                c_2.a0(changedFlags or 1),
            )
            12 -> (captured as NodeListActivity).renderContent(
                composer,
                c_2.a0(changedFlags or 1),
            )
            13 -> (captured as NodeListViewModel).NodeListScreen(
                composer,
                c_2.a0(changedFlags or 1),
            )
            14 -> (captured as SettingsActivity).renderContent(
                composer,
                c_2.a0(changedFlags or 1),
            )
            15 -> (captured as SettingsViewModel).SettingsScreen(
                composer,
                c_2.a0(changedFlags or 1),
            )
            16 -> (captured as UserinfoActivity).renderContent(
                composer,
                c_2.a0(changedFlags or 1),
            )
            17 -> (captured as UserinfoViewModel).UserinfoView(
                composer,
                c_2.a0(changedFlags or 1),
            )
            // Index 18 is the last explicit case. A new screen needs its own index before else,
            // because else absorbs every unmatched value and would cast the wrong object.
            18 -> (captured as LoginActivity).renderContent(
                composer,
                c_2.a0(changedFlags or 1),
            )
            else -> (captured as VerifyEmailActivity).renderContent(
                composer,
                c_2.a0(changedFlags or 1),
            )
        }
    }
}
