/*
 * Drives the launcher under Robolectric. With no stored consent, the privacy dialog's confirm
 * button stores consent and routes to LoginActivity. Its quit button finishes with no consent and
 * no next screen. With consent stored, a token the server accepts routes to MainActivity, and a
 * refused one routes to LoginActivity and clears the token. setUp registers routes and resets the
 * preferences and token before each test. LoggedIn supplies a loopback server and a real token,
 * and stopKoin runs after each test.
 */
package com.drabeto.app

import android.content.Intent
import android.os.Looper
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.drabeto.app.ui.LoggedIn
import com.drabeto.app.ui.main.MainActivity
import com.drabeto.common.AppManager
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
        AppManager.setToken(null)
    }

    @After
    fun tearDown() = stopKoin()

    private fun startAndTap(buttonId: Int): SplashActivity {
        // setup() takes the activity through create, start and resume.
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Runs the main looper's queued work before the button lookup, so everything the start
        // posted has run.
        shadowOf(Looper.getMainLooper()).idle()
        // Looks through the window's decor view, where dialog content attached to the activity is
        // also found. The !! fails with a NullPointerException if the button is absent.
        activity.window.decorView.findViewById<View>(buttonId)!!.performClick()
        // Runs what the click queued, so the stored consent and any started activity are there to
        // assert.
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
    fun aStoredTokenRoutesToMainAndARefusedOneToLogin() {
        // The session must exist before the loop, since its token is the one the server accepts.
        val session = LoggedIn()
        try {
            SPUtils.getInstance("").put("SP_KEY_AGREE_PRIVACY", true)
            // Pairs each stored token with the screen it must lead to: the session's token to
            // MainActivity, and "refused", unknown to the server, to LoginActivity.
            for ((token, next) in listOf(session.token to MainActivity::class.java, "refused" to LoginActivity::class.java)) {
                AppManager.setToken(token)
                val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
                var started: Intent? = null
                // The route depends on the server's answer, so the loop polls for up to 15 s of
                // wall clock. Each pass runs the main looper, then takes the next started
                // activity, which stays null until one is started.
                val end = System.currentTimeMillis() + 15_000
                while (started == null && System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idle()
                    started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
                }
                assertEquals(next.name, started?.component?.className)
                assertTrue(activity.isFinishing)
            }
            // After the refused token, AppManager holds no token: the refusal clears it.
            assertNull(AppManager.getToken())
        } finally {
            // In finally, so the server stops and the user config is cleared even when an
            // assertion fails.
            session.stop()
        }
    }

    @Test
    fun quittingEndsTheTaskWithoutConsent() {
        val activity = startAndTap(R.id.btn_privacy_confirm_quit)
        // getBoolean returns false for a key that was never written, so this also passes when
        // quitting stores nothing.
        assertFalse(SPUtils.getInstance("").getBoolean("SP_KEY_AGREE_PRIVACY"))
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }
}
