package com.drabeto.app

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The numeric ids that the first commit's code holds name the packaged resources. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourceIdsTest {
    @Test
    fun idsInTheCodeNameThePackagedResources() {
        val res = ApplicationProvider.getApplicationContext<Context>().resources
        assertEquals("app_name", res.getResourceEntryName(StringResources.app_name))
        assertEquals("login_login", res.getResourceEntryName(app.resources.StringResources.login_login))
        assertEquals("privacy_confirm_layout", res.getResourceEntryName(LayoutResources.privacy_confirm_layout))
        assertEquals("btn_privacy_confirm", res.getResourceEntryName(IdResources.btn_privacy_confirm))
        assertEquals("icon_password_show", res.getResourceEntryName(com.drabeto.common.IconResources.icon_password_show))
    }
}
