/*
 * Drives MainActivity, NodeListActivity and NetworkInfoActivity under Robolectric against
 * LoggedIn's loopback server and a bound OpenVPNService. The tests cover connect and disconnect,
 * the addresses pushed on connect, node selection, and when the update prompt opens. logIn starts
 * a session and wires the service binder before each test. tearDown clears the selected node,
 * stops the session, resets ShadowVpnService, drains the looper and stops Koin. Waits use waitFor,
 * which advances Compose frames and the looper in step with the wall clock for at most 15 s.
 * fastVpn sets a system property once, before any test of the class.
 */
package com.drabeto.app.ui.main

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.Utils
import host.Routes
import app.model.AppDatabase
import app.model.AppUpdate
import app.model.Server
import com.drabeto.app.ui.networkinfo.NetworkInfoActivity
import com.drabeto.app.ui.nodelist.NodeListActivity
import com.drabeto.app.ui.LoggedIn
import com.drabeto.common.AppManager
import com.drabeto.common.VpnConnectStatus
import de.blinkt.openvpn.core.OpenVPNService
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowVpnService
import ui.UpdateAppActivity
import update.UpdateAppUtils

/**
 * Main screen (connect and disconnect through the VPN stand-in), node list and network info,
 * against the API stand-in on loopback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MainScreenTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * An empty rule: each test launches its own activity through ActivityScenario.
     */
    private val compose = createEmptyComposeRule()

    // Before the compose rule, which waits for Compose's main dispatcher (see Routes.register).
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() = Routes.register()
    }).around(compose)

    private lateinit var session: LoggedIn

    @Before
    fun logIn() {
        session = LoggedIn()
        // The bound OpenVPNService hands out its binder as on a device.
        val intent = Intent(app, OpenVPNService::class.java).setAction(OpenVPNService.START_SERVICE)
        // setupService creates the service. onBind with the START_SERVICE action returns the
        // binder clients receive.
        val binder = Robolectric.setupService(OpenVPNService::class.java).onBind(intent)
        // From here, bindService with this intent connects to that binder and component.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, OpenVPNService::class.java), binder)
    }

    /** The node chosen earlier: the server table's row and the selected node. */
    private fun selectNode() {
        // Row for server_id 1 in the server table, matching the node set in the next line.
        AppDatabase.instance!!.serverQueries.insertServer(1, "Gateway North", "openvpn", "127.0.0.1", "1194")
        // Server arguments here are name, connect type, id, address and port, the fields later
        // read as id and addr.
        AppManager.userInfoState.value = Server("Gateway North", "openvpn", 1, "127.0.0.1", "1194")
    }

    @After
    fun tearDown() {
        AppManager.userInfoState.value = null
        session.stop()
        // Clears the prepare result set by the test, so the next test sets its own.
        ShadowVpnService.reset()
        shadowOf(Looper.getMainLooper()).idle() // what Compose still has queued: Robolectric drops it at the test's end
        stopKoin()
    }

    @Test
    fun connectShowsConnectedStoresThePushDataAndDisconnects() {
        selectNode()
        // A non-null prepare result means consent is still missing, so connecting must first start
        // this intent for a result.
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.CONSENT"))
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.onNodeWithText("Click to connect").performClick()
            // VPN consent first (request 70); the user allows it.
            val main = scenario.activity()
            // The update prompt may have been started before it.
            var consent: ShadowActivity.IntentForResult? = null
            // nextStartedActivityForResult removes the entry it returns, so the last non-null one
            // is kept until its request code is 70.
            waitFor { consent = shadowOf(main).nextStartedActivityForResult ?: consent; consent?.requestCode == 70 }
            // Delivering RESULT_OK for the consent request lets the connection go on.
            shadowOf(main).receiveResult(consent!!.intent, Activity.RESULT_OK, null)
            waitForStatus(main, VpnConnectStatus.Connected)

            val node = AppManager.userInfoState.value!!
            assertTrue(node.devIp, node.devIp.matches(Regex("""127\.\d+\.\d+\.\d+""")))
            assertEquals("255.255.255.0", node.devMask)
            assertEquals(node.devIp.substringBeforeLast('.') + ".1", node.devGateway)
            // The node's policy reached the VPN service: its networks are routed (the log is stored as it comes).
            waitFor { AppDatabase.instance!!.vpnLogQueries.selectAll().executeAsList().single().log_message.contains("Routes: route 127.10.0.0 255.255.0.0") }
            // A profile is stored while connected, and the check after disconnecting shows it
            // removed.
            assertNotNull(PreferenceManager.getDefaultSharedPreferences(app).getString("lastConnectedProfile", null))

            compose.onNodeWithText("Disconnect").performClick()
            waitForStatus(main, VpnConnectStatus.Unconnected)
            assertNull(PreferenceManager.getDefaultSharedPreferences(app).getString("lastConnectedProfile", null))
            // Closing the screen ends its log loop, though no further log line comes.
            scenario.moveToState(Lifecycle.State.DESTROYED)
            // The activity's scope job completes once the activity is destroyed.
            waitFor { main.scope.coroutineContext.job.isCompleted }
        }
    }

    @Test
    fun networkInfoShowsThePushedAddresses() {
        // VPN consent given earlier.
        ShadowVpnService.setPrepareResult(null)
        selectNode()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.onNodeWithText("Click to connect").performClick()
            waitForStatus(scenario.activity(), VpnConnectStatus.Connected)
            compose.onNodeWithText("Network info").performClick()
            compose.waitForIdle()
            // Other screens may have been started before (the update prompt): look for this one.
            val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
            assertTrue(started.toString(), NetworkInfoActivity::class.java.name in started)

            val node = AppManager.userInfoState.value!!
            ActivityScenario.launch(NetworkInfoActivity::class.java).use {
                // Clicking the address copies it to the clipboard as the first item.
                compose.onNodeWithText(node.devIp).performClick()
                assertEquals(node.devIp, app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
                compose.onNodeWithText("255.255.255.0").assertExists()
                compose.onNodeWithText(node.devGateway).assertExists()
            }
        }
    }

    @Test
    fun connectWithoutANodeOpensTheNodeList() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText("Click to connect").performClick()
            compose.waitForIdle()
            // Without a node, connecting starts the node list instead, and the main screen stays
            // unconnected.
            val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
            assertTrue(started.toString(), NodeListActivity::class.java.name in started)
            compose.onNodeWithText("Click to connect").assertExists()
        }
    }

    @Test
    fun updatePromptOpensForANewerVersionOnly() {
        ActivityScenario.launch(MainActivity::class.java).use {
            val started = ArrayList<String?>()
            // Each read removes the start it returns, so starts seen across passes are collected
            // until the prompt shows up.
            waitFor { started += generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }; UpdateAppActivity::class.java.name in started }
        }
        // The prompt's title carries the server's newer version, 2.1.0.
        assertEquals("发现新版本V2.1.0", UpdateAppUtils.title)
        val update = AppUpdate(1, "Android", "2.1.0", "", 1, 0, "", "http://127.0.0.1/app.apk", "", "", "", "", 1)
        assertTrue(AppManager.showUpdateDialogIfNeeded(update)) // seen already: it opens again
        assertEquals(UpdateAppActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        // A version equal to the app's own opens nothing and returns false.
        assertFalse(AppManager.showUpdateDialogIfNeeded(update.copy(appVersion = "1.0.21")))
        assertNull(shadowOf(app).nextStartedActivity)
        // Missing parts count as 0.
        assertEquals(0, AppManager.compareVersion("1.0", "1.0.0"))
        // Parts compare as numbers: 10 beats 9 in the second part, so 1.10 is the newer.
        assertTrue(AppManager.compareVersion("1.10", "1.9.9") > 0)
    }

    @Test
    fun nodeListSelectsANode() {
        ActivityScenario.launch(NodeListActivity::class.java).use { scenario ->
            val nodes = scenario.activity().uiState.state
            // Waits until the node list has loaded from the server before tapping a node.
            waitFor { nodes.value.nodeList.isNotEmpty() }
            compose.onNodeWithText("Gateway South").performClick()
            // Tapping a node makes it the selected one in AppManager, stores its server_id 2 in
            // the single-row table, and finishes the list.
            waitFor { AppManager.userInfoState.value?.id == 2 }
            assertEquals("127.0.0.2", AppManager.userInfoState.value!!.addr)
            assertEquals(2L, AppDatabase.instance!!.serverQueries.select().executeAsOne().server_id)
            scenario.onActivity { assertTrue(it.isFinishing) }
        }
    }

    private fun <A : Activity> ActivityScenario<A>.activity(): A {
        lateinit var a: A
        // onActivity runs its block before returning, so a is set when it is read.
        onActivity { a = it }
        return a
    }

    private fun waitForStatus(main: MainActivity, status: VpnConnectStatus) {
        waitFor { main.uiState.state.value.vpnConnectStatus == status }
        // The label must agree with the status: "Connected" while connected, otherwise the connect
        // prompt.
        compose.onNodeWithText(if (status == VpnConnectStatus.Connected) "Connected" else "Click to connect").assertExists()
    }

    /** Runs frame by frame with the main looper's clock no faster than the wall clock (the HTTP timeouts run
     *  on it; the compose rule's waitUntil may move it on by many frames per check). */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        // Each pass advances Compose by one frame, runs the main looper, then sleeps 20 ms. Looper
        // time therefore stays near wall time, and a condition that never holds fails with "timed
        // out" after 15 s.
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            compose.mainClock.advanceTimeByFrame()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun fastVpn() {
            // Runs once before the class's tests and is never cleared here, so it stays set for
            // the rest of the JVM.
            System.setProperty("openvpn.standin.stepMillis", "50")
        }
    }
}
