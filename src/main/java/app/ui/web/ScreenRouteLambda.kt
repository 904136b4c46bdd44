/*
 * Stores one subject, one callback and a kind selector, and on invocation calls the composable
 * that kind picks. Both stored values are cast to the parameter types that composable expects, so
 * the caller must pair kind with matching values. The composer is passed through, while the
 * changed value given to invoke is ignored in favour of the stored flags. Kinds 0 to 11 each name
 * one target, and every other value reaches LoginContent.
 */
package app.ui.web

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavHostController
import app.dto.ApplicationModel
import app.dto.ServerInfo
import app.util.AppItem
import app.vpn.NodeListContent
import app.vpn.ServerItem
import com.drabeto.app.ui.feedback.FeedbackContent
import com.drabeto.app.ui.feedback.viewmodel.FeedbackIntent
import com.drabeto.app.ui.feedback.viewmodel.FeedbackState
import com.drabeto.app.ui.forget_pwd.ForgetPwdHandler
import com.drabeto.app.ui.forget_pwd.ForgetPwdView
import com.drabeto.app.ui.forget_pwd.viewmodel.ForgetPwdState
import com.drabeto.app.ui.main.MainNavHost
import com.drabeto.app.ui.main.viewmodel.MainEvent
import com.drabeto.app.ui.main.viewmodel.MainState
import com.drabeto.app.ui.modify_pwd.ModifyPwdContent
import com.drabeto.app.ui.modify_pwd.viewmodel.ModifyPwdEvent
import com.drabeto.app.ui.modify_pwd.viewmodel.ModifyPwdState
import com.drabeto.app.ui.nodelist.viewmodel.NodeListEvent
import com.drabeto.app.ui.nodelist.viewmodel.NodeListState
import com.drabeto.app.ui.setting.SettingsSheet
import com.drabeto.app.ui.setting.viewmodel.SettingIntent
import com.drabeto.app.ui.setting.viewmodel.SettingsState
import com.drabeto.app.ui.userinfo.UserinfoSheet
import com.drabeto.app.ui.userinfo.viewmodel.UserInfoIntent
import com.drabeto.app.ui.userinfo.viewmodel.UserinfoState
import com.drabeto.login.ui.LoginContent
import com.drabeto.login.ui.LoginScreen
import com.drabeto.login.ui.viewmodel.LoginEvent
import com.drabeto.login.ui.viewmodel.LoginState
import com.drabeto.login.ui.viewmodel.LoginViewModel
import home.HomeScreen
import kotlin.reflect.KFunction1

// Generated dispatch for lambdas
class ScreenRouteLambda(
    val subject: Any,
    val callback: Function<*>,
    val flags: Int,
    val kind: Int
) : (Composer, Int) -> Unit {
    /**
     * Unchecked casts are unavoidable because callback is held as Function<*>. A subject of the
     * wrong class for its kind fails at its cast with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is set on the stored flags before updateChangedFlags runs, and that one result
        // goes to whichever branch runs.
        val c = updateChangedFlags(flags or 1)
        // Example: kind 8 needs a ServerInfo subject and a (ServerInfo) -> Unit callback, and
        // renders ServerItem.
        when (kind) {
            0 -> app.ui.compose.CommonScreens.TitleBar(subject as String, callback as () -> Unit, composer, c)
            1 -> AppItem(subject as ApplicationModel, callback as (ApplicationModel) -> Unit, composer, c)
            // Several branches, this one included, cast to a KFunction1, so the callback must be a
            // function reference rather than a plain lambda.
            2 -> FeedbackContent(subject as FeedbackState, callback as KFunction1<FeedbackIntent, Unit>, composer, c)
            // ForgetPwdHandler arrives through the Function<*> parameter, so the handler object
            // must itself be a function type.
            3 -> ForgetPwdView(subject as ForgetPwdState, callback as ForgetPwdHandler, composer, c)
            4 -> HomeScreen(subject as MainState, callback as (MainEvent) -> Unit, composer, c)
            5 -> MainNavHost(subject as NavHostController, callback as KFunction1<MainEvent, Unit>, composer, c)
            6 -> ModifyPwdContent(subject as ModifyPwdState, callback as KFunction1<ModifyPwdEvent, Unit>, composer, c)
            7 -> NodeListContent(subject as NodeListState, callback as KFunction1<NodeListEvent, Unit>, composer, c)
            8 -> ServerItem(subject as ServerInfo, callback as (ServerInfo) -> Unit, composer, c)
            9 -> SettingsSheet(subject as SettingsState, callback as KFunction1<SettingIntent, Unit>, composer, c)
            10 -> UserinfoSheet(subject as UserinfoState, callback as KFunction1<UserInfoIntent, Unit>, composer, c)
            // Kind 11 takes the LoginViewModel itself rather than a state object. Any kind outside
            // 0 to 11, negatives included, drops to the else branch and needs a LoginState.
            11 -> LoginScreen(subject as LoginViewModel, callback as () -> Unit, composer, c)
            else -> LoginContent(subject as LoginState, callback as KFunction1<LoginEvent, Unit>, composer, c)
        }
    }
}
