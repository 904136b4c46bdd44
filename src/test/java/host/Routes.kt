package host

import com.alibaba.android.arouter.launcher.ARouter
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import com.alibaba.android.arouter.routes.`ARouter$$Group$$app`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$common`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$login`
import org.robolectric.RuntimeEnvironment

/**
 * ARouter finds its route tables by scanning the APK's dex files (or through its Gradle register
 * plugin); on the JVM there is neither, so the host hands the generated tables to ARouter after the
 * application has initialised it.
 */
object Routes {
    fun register() {
        listOf(`ARouter$$Group$$arouter`(), `ARouter$$Group$$app`(), `ARouter$$Group$$login`(), `ARouter$$Group$$common`())
            .forEach { ARouter.getInstance().addRouteGroup(it) }
        // What ARouter.init does once its tables are loaded: fetch the interceptor service.
        val router = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
        router.getDeclaredMethod("afterInit").apply { isAccessible = true }.invoke(null)
        // ARouter inits once per JVM: routes without a context start from this test's application.
        router.getDeclaredField("mContext").apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
        // Robolectric drops the main looper's messages after each test; Compose's main dispatcher (one per
        // JVM) may still wait for one of them, and would then run nothing (global snapshot changes never applied).
        val ui = AndroidUiDispatcher.Main[ContinuationInterceptor]
        listOf("performTrampolineDispatch" to arrayOf<Any>(), "performFrameDispatch" to arrayOf<Any>(System.nanoTime())).forEach { (name, args) ->
            AndroidUiDispatcher::class.java.declaredMethods.first { it.name == name }.apply { isAccessible = true }.invoke(ui, *args)
        }
    }
}
