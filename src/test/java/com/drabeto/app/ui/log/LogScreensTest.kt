/*
 * Renders the log list composable in a Compose rule's host activity, and launches
 * LogDetailActivity, with a fresh in-memory AppDatabase for each test. The list test takes
 * MainViewModel from the Koin graph and passes its current state and an event callback to
 * LogListContent. It writes two vpnlog rows and sends Disconnected, after which the view model's
 * logList is awaited at two rows. It then compares the on-screen order of the rows and the intent
 * a tap starts. tearDown closes the database, drains the main looper and stops Koin.
 */
package com.drabeto.app.ui.log

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.model.AppDatabase
import com.drabeto.app.R
import com.drabeto.app.ui.main.viewmodel.MainEvent
import com.drabeto.app.ui.main.viewmodel.MainViewModel
import host.Routes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Log tab list (empty view, rows newest first from the vpnlog table, tap to detail) and the log detail page. */
@RunWith(RobolectricTestRunner::class)
class LogScreensTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val compose = createComposeRule()

    // The compose rule's host activity is declared in a library manifest, which Robolectric does not read.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
            Routes.register()
        }
    }).around(compose)

    private lateinit var driver: AndroidSqliteDriver

    @Before
    fun database() {
        // A null name keeps the database in memory, so the vpnlog table is empty at the start of
        // each test.
        driver = AndroidSqliteDriver(AppDatabase.Schema, app, null)
        AppDatabase.instance = AppDatabase(driver)
    }

    @After
    fun tearDown() {
        driver.close()
        shadowOf(Looper.getMainLooper()).idle() // what Compose still has queued: Robolectric drops it at the test's end
        stopKoin()
    }

    @Test
    fun listShowsEmptyViewThenRowsNewestFirst() {
        val vm = GlobalContext.get().get<MainViewModel>()
        compose.setContent {
            // LogListContent yields a composable lambda that is called directly with the current
            // composer. Events from the list reach the view model cast to MainEvent.
            LogListContent(rememberLazyListState(), vm.state.value, { e: Any -> vm.sendEvent(e as MainEvent) }).invoke(currentComposer, 0)
        }
        compose.onNodeWithText(app.getString(R.string.app_logs_past_week)).assertExists()
        compose.onNodeWithText(app.getString(R.string.app_no_logs)).assertExists()

        // Two rows an hour apart, the older two hours back, so both fall inside the past week the
        // list covers. insert creates each row for its time and updateLog then sets its message.
        val older = System.currentTimeMillis() - 2 * 3_600_000L
        val newer = older + 3_600_000L
        AppDatabase.instance!!.vpnLogQueries.insert(older)
        AppDatabase.instance!!.vpnLogQueries.updateLog("older line\n", older)
        AppDatabase.instance!!.vpnLogQueries.insert(newer)
        AppDatabase.instance!!.vpnLogQueries.updateLog("newer line\n", newer)
        // Sent after the rows exist; the wait below shows it makes the view model load both of
        // them.
        vm.sendEvent(MainEvent.Disconnected)
        compose.waitUntil(5_000) { vm.state.value.logList.size == 2 }

        // Rows are found by their time as HH:mm:ss in the default locale, the text the list shows
        // for each row.
        val hms = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        compose.onNodeWithText(app.getString(R.string.app_no_logs)).assertDoesNotExist()
        val newerTop = compose.onNodeWithText(hms.format(Date(newer))).getBoundsInRoot().top
        val olderTop = compose.onNodeWithText(hms.format(Date(older))).getBoundsInRoot().top
        // A smaller top is higher on screen, so the newer row must come first.
        assertTrue("newest row first", newerTop < olderTop)

        compose.onNodeWithText(hms.format(Date(newer))).performClick()
        compose.waitForIdle()
        // The tap starts LogDetailActivity with the row's time and its full message as extras.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(LogDetailActivity::class.java.name, started.component?.className)
        assertEquals(newer, started.getLongExtra("logTime", 0))
        assertEquals("newer line\n", started.getStringExtra("logMessage"))
    }

    @Test
    fun detailShowsTimeAndWholeMessage() {
        // A fixed instant, formatted below with the runner's default locale and time zone, so the
        // expected text follows whatever defaults are in force.
        val time = 1_700_000_000_000L
        val intent = Intent(app, LogDetailActivity::class.java)
            .putExtra("logTime", time)
            .putExtra("logMessage", "first line\nsecond line")
        ActivityScenario.launch<LogDetailActivity>(intent).use {
            compose.onNodeWithText(app.getString(R.string.app_log_details)).assertExists()
            compose.onNodeWithText(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(time))).assertExists()
            // The two-line message must appear whole, as one text node.
            compose.onNodeWithText("first line\nsecond line").assertExists()
        }
    }
}
