/*
 * Implements a (Composer, Int) function that picks one screen by caseIndex and draws it from a
 * single captured object. Each case casts captured to the type it needs: a navigation controller,
 * a URL string, an activity whose renderContent is called, or a view model passed to its matching
 * view. Every case forwards the same composer and the stored flags with bit 0 set. Case 0 calls
 * its target directly; all the others go through invokeComposable.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.input.UrlWebView
import app.ui.compose.invokeComposable
import app.ui.support.UiSupport
import com.drabeto.app.ui.nodelist.NodeListView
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
import com.drabeto.app.ui.setting.SettingsView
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
) : (Composer, Int) -> Unit {
    /**
     * The incoming Int is ignored. Every branch passes the stored changedFlags instead, with bit 0
     * forced on. For example, 4 becomes 5, and 5 stays 5.
     */
    override fun invoke(composer: Composer, unused: Int) {
        // caseIndex and captured must be created as a matching pair. If captured is null, or is an
        // object of a different type, the cast in the chosen branch throws.
        when (caseIndex) {
            // Case 0 passes composer and flags to MineScreen as ordinary arguments instead of
            // wrapping the call in invokeComposable.
            0 -> UiSupport.MineScreen(
                captured as NavHostController,
                composer,
                changedFlags or 1,
            )
            // Activity cases (1, 2, 4, 6, 8, 9, 10, 12, 14, 16, 18 and the final branch) call
            // renderContent on the captured activity inside the block.
            1 -> invokeComposable(composer, changedFlags or 1) {
                (captured as NetworkInfoActivity).renderContent()
            }
            2 -> invokeComposable(composer, changedFlags or 1) {
                (captured as WebViewActivity).renderContent()
            }
            3 -> invokeComposable(composer, changedFlags or 1) {
                // Case 3 needs captured to be a String, which goes straight to UrlWebView.
                UrlWebView(captured as String)
            }
            4 -> invokeComposable(composer, changedFlags or 1) {
                (captured as FeedbackActivity).renderContent()
            }
            5 -> invokeComposable(composer, changedFlags or 1) {
                // View model cases (5, 7, 11, 13, 15, 17) each pass the captured view model to its
                // matching view function.
                FeedbackView(captured as FeedbackViewModel)
            }
            6 -> invokeComposable(composer, changedFlags or 1) {
                (captured as ForgetPasswordActivity).renderContent()
            }
            7 -> invokeComposable(composer, changedFlags or 1) {
                ForgetPwdScreen(captured as ForgetPwdViewModel)
            }
            8 -> invokeComposable(composer, changedFlags or 1) {
                (captured as LogDetailActivity).renderContent()
            }
            9 -> invokeComposable(composer, changedFlags or 1) {
                (captured as MainActivity).renderContent()
            }
            10 -> invokeComposable(composer, changedFlags or 1) {
                (captured as ModifyPasswordActivity).renderContent()
            }
            11 -> invokeComposable(composer, changedFlags or 1) {
                ModifyPwdView(captured as ModifyPwdViewModel)
            }
            12 -> invokeComposable(composer, changedFlags or 1) {
                (captured as NodeListActivity).renderContent()
            }
            13 -> invokeComposable(composer, changedFlags or 1) {
                NodeListView(captured as NodeListViewModel)
            }
            14 -> invokeComposable(composer, changedFlags or 1) {
                (captured as SettingsActivity).renderContent()
            }
            15 -> invokeComposable(composer, changedFlags or 1) {
                SettingsView(captured as SettingsViewModel)
            }
            16 -> invokeComposable(composer, changedFlags or 1) {
                (captured as UserinfoActivity).renderContent()
            }
            17 -> invokeComposable(composer, changedFlags or 1) {
                UserinfoView(captured as UserinfoViewModel)
            }
            // Case 18 is the last explicit index. Any other value, including negatives and numbers
            // above 18, falls to the final branch, where captured must be a VerifyEmailActivity.
            18 -> invokeComposable(composer, changedFlags or 1) {
                (captured as LoginActivity).renderContent()
            }
            else -> invokeComposable(composer, changedFlags or 1) {
                (captured as VerifyEmailActivity).renderContent()
            }
        }
    }
}
