package app.lambdas

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavOptionsBuilder
import composables.TaggedComposable
import com.drabeto.app.ui.feedback.viewmodel.FeedbackIntent
import com.drabeto.app.ui.feedback.viewmodel.FeedbackViewModel
import com.drabeto.app.ui.main.viewmodel.MainEvent
import com.drabeto.app.ui.main.viewmodel.MainViewModel
import com.drabeto.app.ui.modify_pwd.viewmodel.ModifyPwdEvent
import com.drabeto.app.ui.modify_pwd.viewmodel.ModifyPwdViewModel
import com.drabeto.app.ui.nodelist.viewmodel.NodeListEvent
import com.drabeto.app.ui.nodelist.viewmodel.NodeListViewModel
import com.drabeto.app.ui.setting.viewmodel.SettingIntent
import com.drabeto.app.ui.setting.viewmodel.SettingsViewModel
import com.drabeto.app.ui.userinfo.viewmodel.UserInfoIntent
import com.drabeto.app.ui.userinfo.viewmodel.UserinfoViewModel
import com.drabeto.login.ui.viewmodel.LoginAction
import com.drabeto.login.ui.viewmodel.LoginViewModel
import com.drabeto.login.ui.email.viewmodel.VerifyEmailEvent
import com.drabeto.login.ui.email.viewmodel.VerifyEmailViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination

/**
 * Runs one single-argument callback chosen by tag. Both p1 and target must have the types that tag
 * casts to, or a ClassCastException is thrown.
 */
class TaggedFunction1(
    val tag: Int,
    val target: Any,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any =
        when (tag) {
            2 -> {
                p1 as String
                (target as MutableState<String>).value = p1
                Unit
            }
            7 -> {
                p1 as FeedbackIntent
                (target as FeedbackViewModel).dispatch(p1)
            }
            8 -> {
                p1 as LazyListScope
                val logMessage = target as String
                val content = TaggedComposable(logMessage, 2)
                p1.item { content(this) }
                Unit
            }
            9 -> {
                p1 as MainEvent
                (target as MainViewModel).dispatch(p1)
            }
            10 -> {
                p1 as NavOptionsBuilder
                val navController = target as NavController
                p1.popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                p1.launchSingleTop = true
                p1.restoreState = true
                Unit
            }
            11 -> {
                p1 as ModifyPwdEvent
                (target as ModifyPwdViewModel).dispatch(p1)
            }
            12 -> {
                p1 as NodeListEvent
                (target as NodeListViewModel).dispatch(p1)
            }
            13 -> {
                p1 as SettingIntent
                (target as SettingsViewModel).dispatch(p1)
            }
            14 -> {
                p1 as UserInfoIntent
                (target as UserinfoViewModel).dispatch(p1)
            }
            18 -> {
                p1 as LoginAction
                (target as LoginViewModel).dispatch(p1)
            }
            else -> {
                // Every tag not listed above, including unknown ones, ends here, so p1 must be a
                // VerifyEmailEvent.
                p1 as VerifyEmailEvent
                (target as VerifyEmailViewModel).dispatch(p1)
            }
        }
}
