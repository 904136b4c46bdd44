/*
 * Checks two things: that the resource id constants kept in code resolve to the named entries in
 * the packaged resources, and that every activity the app can start is declared in the manifest.
 * The second test loads the ARouter group tables for app, login and common into one map and takes
 * each route's destination class. It then adds the activities listed by hand and asks the package
 * manager about each one. No assertion is needed there: a lookup that throws fails the test.
 */
package com.drabeto.app

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import android.content.ComponentName
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.routes.`ARouter$$Group$$app`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$common`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$login`
import com.drabeto.app.ui.networkinfo.NetworkInfoActivity
import com.drabeto.app.ui.nodelist.NodeListActivity
import com.drabeto.app.ui.setting.SettingsActivity
import com.drabeto.app.ui.userinfo.UserinfoActivity
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.UpdateAppActivity

/** The numeric ids that the first commit's code holds name the packaged resources. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourceIdsTest {
    @Test
    fun idsInTheCodeNameThePackagedResources() {
        val res = ApplicationProvider.getApplicationContext<Context>().resources
        // getResourceEntryName gives the bare entry name, without package or type. A constant
        // pointing at the wrong resource fails the comparison, and one pointing at no resource
        // throws Resources.NotFoundException.
        assertEquals("app_name", res.getResourceEntryName(StringResources.app_name))
        // Resources from the common and app.resources modules are read through the same
        // application Resources.
        assertEquals("login_login", res.getResourceEntryName(app.resources.StringResources.login_login))
        assertEquals("privacy_confirm_layout", res.getResourceEntryName(LayoutResources.privacy_confirm_layout))
        assertEquals("btn_privacy_confirm", res.getResourceEntryName(IdResources.btn_privacy_confirm))
        assertEquals("icon_password_show", res.getResourceEntryName(com.drabeto.common.IconResources.icon_password_show))
    }

    /** On a device an undeclared activity throws ActivityNotFoundException: every route and class the app starts is in the manifest. */
    @Test
    fun everyActivityTheAppStartsIsDeclared() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        val routes = HashMap<String, RouteMeta>()
        // Each generated group writes its routes into the shared map, keyed by path. Only the
        // destinations are used afterwards.
        listOf(`ARouter$$Group$$app`(), `ARouter$$Group$$login`(), `ARouter$$Group$$common`()).forEach { it.loadInto(routes) }
        val started = routes.values.map { it.destination } + listOf(SettingsActivity::class.java, UserinfoActivity::class.java, NodeListActivity::class.java,
            NetworkInfoActivity::class.java, UpdateAppActivity::class.java, PictureSelectorSupporterActivity::class.java, PictureSelectorTransparentActivity::class.java)
        // getActivityInfo throws PackageManager.NameNotFoundException for a class the manifest
        // does not declare, and that exception is the failure.
        for (cls in started) app.packageManager.getActivityInfo(ComponentName(app, cls), 0)
    }
}
