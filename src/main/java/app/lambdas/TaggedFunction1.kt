/*
 * A one-argument callback whose tag picks a branch. Each branch casts p1 and the constructor's
 * target to the types it expects, and a mismatch throws ClassCastException. Most branches forward
 * an event or intent to a view model's dispatch. The others fill serial descriptor builders, write
 * a Compose text state, set navigation options, load Koin modules, add a lazy list item, or map
 * SQLDelight cursor rows. Tag 0 is the builder passed in by TaggedAction0 tag 0, and any tag
 * outside 0 to 18 is handled as a VerifyEmailEvent dispatch.
 */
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

class TaggedFunction1(
    val tag: Int,
    val target: Any,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any =
        when (tag) {
// region not compiled: library part (nothing calls it)
            0 -> {
                p1 as R3.a_2
                val serializer = target as P3.e_2
                // Polymorphic descriptor: the concrete type name and its value.
                R3.a_2.a(p1, "type", T3.n0_2.b)
                // The value element's serial name embeds f() of serializer.a; for example, it is
                // Polymorphic<X> when f() returns X.
                R3.a_2.a(
                    p1,
                    "value",
                    app.ui.compose.CommonScreens.h(
                        "kotlinx.serialization.Polymorphic<" + (serializer.a as kotlin.jvm.internal.b_2).f() + ">",
                        R3.k_2.h,
                        arrayOf<R3.g_2>(),
                    ),
                )
                p1.b = serializer.b
                Unit
            }
            1 -> {
                p1 as Int
                val d = target as R3.h_2
                // Builds one label per element index: p1 = 1 gives f[1] + ": " + g[1].b().
                d.f[p1] + ": " + d.g[p1].b()
            }
// endregion not compiled
            2 -> {
                // Writing the new text into the MutableState makes composables that read it
                // recompose.
                p1 as String
                (target as MutableState<String>).value = p1
// region not compiled: library part (nothing calls it)
                Unit
            }
            3 -> {
                p1 as R3.a_2
                val d = target as T3.z_2
                p1.b = d.c
                Unit
            }
            4 -> {
                p1 as Int
                val d = target as T3.c0_2
                // Uses the same label shape as tag 1, but the second part comes from d.i(p1)
                // rather than an array.
                d.e[p1] + ": " + d.i(p1).b()
            }
            5 -> {
                p1 as R3.a_2
                val d = target as T3.o0_2
                // Adds three elements named first, second and third, each described by e() of the
                // matching field.
                R3.a_2.a(p1, "first", d.a.e())
                R3.a_2.a(p1, "second", d.b.e())
                R3.a_2.a(p1, "third", d.c.e())
                Unit
            }
            6 -> {
                p1 as m4.a_2
                val application = target as VertexApplication
                val level = Level.INFO
                val koin = p1.a
                // koin.d is replaced before the modules load, and the check below asks this same
                // object whether INFO is accepted and then logs through it.
                koin.d = k4.b_2(level, 0)
                org.koin.android.ext.koin.a_2.a(p1, application)
                val modules =
                    listOf(
                        AppModules.module,
                        FeatureModules.module,
                        CommonModules.module,
                    )
                // p1.b is passed unchanged as the second argument of koin.Q in both paths.
                val createEager = p1.b
                // Loading is only timed when the logger accepts the level.
                if ((koin.d as G2.g_2).b(level)) {
                    val start = System.nanoTime()
                    koin.Q(modules, createEager)
                    val end = System.nanoTime()
                    // Converts nanoseconds to milliseconds; for example, 2,500,000 ns / 1E06 gives
                    // 2.5 ms.
                    val time = (Pair(Unit, (end - start) / 1E06).second as Number).toDouble()
                    // Counts every entry in the map held by koin.c after loading.
                    val count = ((koin.c as D0.g_2).c as ConcurrentHashMap<*, *>).size
                    (koin.d as G2.g_2).a(level, "loaded " + count + " definitions in " + time + " ms")
                } else {
                    // Performs the same load with no timing and no message when INFO is not
                    // accepted.
                    koin.Q(modules, createEager)
                }
// endregion not compiled
                Unit
            }
            // Dispatch branches (7, 9, 11 to 14, 18 and else) return whatever the view model's
            // dispatch returns.
            7 -> {
                p1 as FeedbackIntent
                (target as FeedbackViewModel).dispatch(p1)
            }
            8 -> {
                p1 as LazyListScope
                val logMessage = target as String
                val content = TaggedComposable(logMessage, 2)
                // Adds exactly one item, whose content is a TaggedComposable built from the target
                // string and the number 2.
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
                // Pops back to the graph's start destination and saves its state. The
                // launchSingleTop option reuses the top entry when it is the same destination, and
                // restoreState brings the saved state back. Together they stop repeated navigation
                // from stacking copies.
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
// region not compiled: library part (nothing calls it)
            15 -> {
                p1 as j1.e_2
                val transform = target as D3.j_2
                val cursor = p1 as app.cash.sqldelight.driver.android.a_2
                // Columns are read by index in the order the transform takes them, and each !!
                // throws NullPointerException if that read yields null.
                transform.e(cursor.b(0)!!, cursor.b(1)!!, cursor.a(2)!!, cursor.b(3)!!, cursor.b(4)!!, cursor.b(5)!!, cursor.b(6)!!, cursor.a(7)!!)
            }
            16 -> {
                p1 as j1.e_2
                val transform = target as D3.h_2
                val cursor = p1 as app.cash.sqldelight.driver.android.a_2
                // Maps six columns with the same pattern, using a for columns 0 and 1 and b for
                // the rest.
                transform.b(cursor.a(0)!!, cursor.a(1)!!, cursor.b(2)!!, cursor.b(3)!!, cursor.b(4)!!, cursor.b(5)!!)
            }
            17 -> {
                p1 as j1.e_2
                val transform = target as D3.f_2
                val cursor = p1 as app.cash.sqldelight.driver.android.a_2
                transform.invoke(cursor.a(0)!!, cursor.a(1)!!, cursor.b(2)!!)
            }
// endregion not compiled
            18 -> {
                p1 as LoginAction
                (target as LoginViewModel).dispatch(p1)
            }
            else -> {
                // Every unmatched tag lands here, so the target must be a VerifyEmailViewModel or
                // the cast fails.
                p1 as VerifyEmailEvent
                (target as VerifyEmailViewModel).dispatch(p1)
            }
        }
}
