/*
 * Checks AppHelpers' password rule and the common request headers. The rule returns null for an
 * acceptable password, otherwise the message of the first requirement it fails.
 * passwordRuleAndHash also checks the lowercase MD5 hex that passwords take. commonHeaders starts
 * Koin and sets a token, and tearDown clears both after every test so nothing carries into the
 * next.
 */
package app.util

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.ui.support.UiSupport
import com.drabeto.common.AppManager
import io.ktor.client.request.HttpRequestBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppHelpersTest {
    @After
    fun tearDown() {
        AppManager.setToken(null)
        stopKoin()
    }

    @Test
    fun passwordRuleAndHash() {
        val rules = AppHelpers
        // Each rejected password below breaks one requirement. The expected message shows which
        // one the rule reports.
        assertNull(rules.validatePasswordRule("Passw0rd!"))
        // Four characters long, yet it carries a letter, a digit and a special character, so only
        // length can fail.
        assertEquals("Meets the length requirement", rules.validatePasswordRule("Pa0!"))
        assertEquals("Contains letters", rules.validatePasswordRule("passw0rd!"))
        assertEquals("Contains digits", rules.validatePasswordRule("Password!"))
        assertEquals("Contains special characters", rules.validatePasswordRule("Passw0rdd"))
        // It differs from the accepted password only by the added dollar sign.
        assertEquals("Contains no unsupported characters", rules.validatePasswordRule("Passw0rd!$"))
        // Passwords go to the server as lowercase MD5 hex.
        assertEquals("478a2579054e2462edc02f16428589d1", UiSupport.md5Hex("Passw0rd!"))
    }

    @Test
    fun commonHeaders() {
        startKoin { androidContext(ApplicationProvider.getApplicationContext<Application>()) }
        // This token comes back in the authorization header with a "Bearer " prefix.
        AppManager.setToken("t-1")
        val request = HttpRequestBuilder()
        // Entries of the extra map are added alongside the common headers.
        AppHelpers.addCommonHeaders(request, linkedMapOf("x-extra" to "1"))
        val headers = request.headers
        assertEquals("Android", headers["terminalOs"])
        assertEquals("en_US", headers["language"])
        assertEquals("Bearer t-1", headers["authorization"])
        // With nothing to sign, the sign header is present but empty.
        assertEquals("", headers["sign"])
        assertEquals("1", headers["x-extra"])
    }
}
