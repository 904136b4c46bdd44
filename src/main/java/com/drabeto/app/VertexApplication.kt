package com.drabeto.app

import com.tencent.bugly.crashreport.CrashReport
import com.drabeto.common.AppManager
import app.model.AppDatabase
import de.blinkt.openvpn.core.App
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import util.AppUtil

class VertexApplication : App() {
    override fun onCreate() {
        super.onCreate()
        val callback = a4.h_2(emptyArray<j1.a_2>())
        val openHelper = androidx.sqlite.db.framework.g_2(this, "vertex_sqldelight.db", callback, false)
        val driver = app.cash.sqldelight.driver.android.e_2(openHelper, null, 20, null)
        // The database is assigned before Koin starts, so it is set before any module loads.
        F3.a_2.a = AppDatabase(driver)
        startKoin {
            androidLogger()
            androidContext(this@VertexApplication)
            // Both module lists are joined and loaded in a single startKoin call.
            modules(
                AppInjectors.injectI + AppModules.module
            )
        }
        s1.a_2.g(this)
        e2.d_2.r(this)

        AppUtil.context = applicationContext
        r2.a_2.H("外部初始化context")
        //token存在则提前初始化Bugly
        val token = AppManager.getToken()
        // Crash reporting starts here only when a token is already stored.
        if (token.isNullOrEmpty().not()) {
            CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
        }
    }
}
