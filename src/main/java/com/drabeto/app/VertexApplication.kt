package com.drabeto.app

import android.util.Log
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.alibaba.android.arouter.launcher.ARouter
import com.kongzue.dialogx.DialogX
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
        val driver = AndroidSqliteDriver(AppDatabase.Schema, this, "vertex_sqldelight.db")
        // The database is assigned before Koin starts, so it is set before any module loads.
        AppDatabase.instance = AppDatabase(driver)
        startKoin {
            androidLogger()
            androidContext(this@VertexApplication)
            // Both module lists are joined and loaded in a single startKoin call.
            modules(
                AppInjectors.loginModules + AppModules.module
            )
        }
        ARouter.init(this)
        DialogX.init(this)

        AppUtil.context = applicationContext
        Log.i("VertexApplication", "外部初始化context")
        //token存在则提前初始化Bugly
        val token = AppManager.getToken()
        // Crash reporting starts here only when a token is already stored.
        if (token.isNullOrEmpty().not()) {
            CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
        }
    }
}
