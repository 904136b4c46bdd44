package com.drabeto.app

import android.os.Looper
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.drabeto.login.ui.LoginActivity
import host.Routes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The launcher: the privacy dialog on a first start, then the route that the stored token decides. */
@RunWith(org.robolectric.RobolectricTestRunner::class)
class SplashActivityTest {
    @Before
    fun setUp() {
        Routes.register()
        // A first start: the utility's preferences object outlives each test's application.
        SPUtils.getInstance("").clear(true)
        com.drabeto.common.AppManager.setToken(null)
    }

    @After
    fun tearDown() = stopKoin()

    private fun startAndTap(buttonId: Int): SplashActivity {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.window.decorView.findViewById<View>(buttonId)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun agreeingStoresConsentAndRoutesToLoginWithoutToken() {
        val activity = startAndTap(R.id.btn_privacy_confirm)
        assertTrue(SPUtils.getInstance("").getBoolean("SP_KEY_AGREE_PRIVACY"))
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun quittingEndsTheTaskWithoutConsent() {
        val activity = startAndTap(R.id.btn_privacy_confirm_quit)
        assertFalse(SPUtils.getInstance("").getBoolean("SP_KEY_AGREE_PRIVACY"))
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }
}
