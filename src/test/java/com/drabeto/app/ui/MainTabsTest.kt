/*
 * Drives MainActivity under Robolectric with a LoggedIn session built before each test and stopped
 * after it. The UI is read through a Compose rule that attaches to whatever activity
 * ActivityScenario launches. The app-tab test gives the package manager a handler for a custom URL
 * scheme, taps an app card, and checks both the VIEW intent that went out and the row saved in
 * AppDatabase. The Mine test taps a row, takes the WebViewActivity intent that the tap recorded,
 * launches it itself and reads the URL its WebView was given.
 */
package com.drabeto.app.ui

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.webkit.WebView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.model.AppDatabase
import com.drabeto.app.ui.main.MainActivity
import com.drabeto.common.ui.webview.WebViewActivity
import host.Routes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The main screen's App and Mine tabs, and the web page a Mine row opens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MainTabsTest {
    /**
     * An empty rule opens no activity of its own, so each test's ActivityScenario provides the
     * content the rule inspects.
     */
    private val compose = createEmptyComposeRule()

    // Routes first: it also frees Compose's main dispatcher from a message an earlier test left behind
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() = Routes.register()
    }).around(compose)

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var session: LoggedIn

    @Before
    fun setUp() {
        session = LoggedIn()
    }

    @After
    fun tearDown() {
        // The session is stopped and settled while Koin is still running; stopKoin comes last so
        // the next test's LoggedIn starts with no Koin context.
        session.stop()
        session.settle()
        stopKoin()
    }

    @Test
    fun appTabListsTheServersAppsAndATapIsRecordedAsRecentlyUsed() {
        // Something on the device handles the wiki's URL scheme.
        val handler = ComponentName("org.demo.wiki", "org.demo.wiki.Open")
        // Robolectric's package manager lists no apps, so without this activity and its VIEW
        // filter for the scheme the card's intent would resolve to nothing.
        shadowOf(app.packageManager).addActivityIfNotPresent(handler)
        shadowOf(app.packageManager).addIntentFilterForActivity(handler,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("demowiki") })
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText("Applications").performClick()
            compose.waitForText("Time Sheets")
            compose.onNodeWithText("Mail").assertExists()
            compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("Team Wiki")))[0].performClick() // the first card
            // A second node with this label is taken as the sign that the tap was recorded as
            // recently used.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Team Wiki").fetchSemanticsNodes().size == 2 }
            // Pulls started intents until one matches, so activities started earlier do not break
            // the check.
            assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.any { it.dataString == "demowiki://open" })
            // executeAsOne fails unless exactly one row exists, so the tap must have stored a
            // single record.
            assertEquals("org.demo.wiki", AppDatabase.instance!!.appQueries.selectAll().executeAsOne().package_name)
        }
    }

    @Test
    fun mineShowsTheUserAndItsHelpRowOpensTheWebPage() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText("Mine").performClick()
            compose.waitForText("Alice Example")
            compose.onNodeWithText("Demo Organisation").assertExists()
            compose.onNodeWithText("101").assertExists()
            compose.onNodeWithText("Help center").performClick()
            // Robolectric only records started activities, so the captured intent is launched here
            // by hand.
            val web = compose.started(WebViewActivity::class.java)
            ActivityScenario.launch<WebViewActivity>(web).use { page ->
                compose.waitForIdle()
                page.onActivity {
                    // This is a breadth-first walk: each step replaces a level of views with all
                    // their children, and ifEmpty ends the sequence at a level with none. flatten
                    // then yields every view in the window.
                    val view = generateSequence(listOf(it.window.decorView)) { vs -> vs.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
                        .flatten().filterIsInstance<WebView>().first()
                    // The shadow keeps the last loadUrl argument; no page is fetched.
                    assertEquals("https://client.provider.example/privacy/qa.html", shadowOf(view).lastLoadedUrl)
                }
            }
        }
    }
}
