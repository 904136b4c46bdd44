package com.drabeto.app.ui.main

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.preference.PreferenceManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import apiserver.ApiServer
import app.model.AppDatabase
import app.model.Server
import app.model.UserInfoDto
import com.drabeto.app.ui.networkinfo.NetworkInfoActivity
import com.drabeto.app.ui.nodelist.NodeListActivity
import com.drabeto.common.AppManager
import de.blinkt.openvpn.core.OpenVPNService
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVpnService
import serialization.JsonSettings

/**
 * Main screen (connect and disconnect through the VPN stand-in), node list and network info,
 * against the API stand-in on loopback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MainScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun logIn() {
        val login = post("/v3/auth/login", JSONObject().put("orgCode", "DEMO").put("loginName", "alice").put("loginPassWord", md5("Passw0rd!")), null)
        val token = login.getJSONObject("data").getString("token")
        AppManager.setToken(token)
        val basic = post("/v3/center/basic", JSONObject(), token)
        AppManager.configState.value = JsonSettings.json.decodeFromString(UserInfoDto.serializer(), basic.getJSONObject("data").toString())
        // The node chosen earlier: the server table's row and the selected node.
        AppDatabase.instance!!.serverQueries.insertServer(1, "Gateway North", "openvpn", "127.0.0.1", "1194")
        AppManager.userInfoState.value = Server("Gateway North", "openvpn", 1, "127.0.0.1", "1194")
        // The bound OpenVPNService hands out its binder as on a device.
        val intent = Intent(app, OpenVPNService::class.java).setAction(OpenVPNService.START_SERVICE)
        val binder = Robolectric.setupService(OpenVPNService::class.java).onBind(intent)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, OpenVPNService::class.java), binder)
    }

    @After
    fun tearDown() {
        AppManager.userInfoState.value = null
        AppManager.configState.value = null
        ShadowVpnService.reset()
        stopKoin()
    }

    @Test
    fun connectShowsConnectedStoresThePushDataAndDisconnects() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.onNodeWithText("Click to connect").performClick()
            // VPN consent first (request 70); the user allows it.
            lateinit var main: MainActivity
            scenario.onActivity { main = it }
            compose.waitUntil(15_000) { shadowOf(main).peekNextStartedActivityForResult() != null }
            val consent = shadowOf(main).nextStartedActivityForResult
            assertEquals(70, consent.requestCode)
            shadowOf(main).receiveResult(consent.intent, Activity.RESULT_OK, null)
            waitForText("Connected")

            val node = AppManager.userInfoState.value!!
            assertTrue(node.devIp, node.devIp.matches(Regex("""10\.\d+\.\d+\.\d+""")))
            assertEquals("255.255.255.0", node.devMask)
            assertEquals(node.devIp.substringBeforeLast('.') + ".1", node.devGateway)
            assertTrue(AppDatabase.instance!!.vpnLogQueries.selectAll().executeAsList().isNotEmpty())
            assertNotNull(PreferenceManager.getDefaultSharedPreferences(app).getString("lastConnectedProfile", null))

            compose.onNodeWithText("Disconnect").performClick()
            waitForText("Click to connect")
            compose.waitForIdle()
            assertNull(PreferenceManager.getDefaultSharedPreferences(app).getString("lastConnectedProfile", null))
        }
    }

    @Test
    fun networkInfoShowsThePushedAddresses() {
        // VPN consent given earlier.
        ShadowVpnService.setPrepareResult(null)
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText("Click to connect").performClick()
            waitForText("Connected")
            compose.onNodeWithText("Network info").performClick()
            compose.waitForIdle()
            // Other screens may have been started before (the update prompt): look for this one.
            val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
            assertTrue(started.toString(), NetworkInfoActivity::class.java.name in started)

            val node = AppManager.userInfoState.value!!
            ActivityScenario.launch(NetworkInfoActivity::class.java).use {
                compose.onNodeWithText(node.devIp).assertExists()
                compose.onNodeWithText("255.255.255.0").assertExists()
                compose.onNodeWithText(node.devGateway).assertExists()
            }
        }
    }

    @Test
    fun nodeListSelectsANode() {
        ActivityScenario.launch(NodeListActivity::class.java).use { scenario ->
            waitForText("Gateway South")
            compose.onNodeWithText("Gateway South").performClick()
            compose.waitUntil(10_000) { AppManager.userInfoState.value?.id == 2 }
            assertEquals("127.0.0.2", AppManager.userInfoState.value!!.addr)
            assertEquals(2L, AppDatabase.instance!!.serverQueries.select().executeAsOne().server_id)
            scenario.onActivity { assertTrue(it.isFinishing) }
        }
    }

    private fun waitForText(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    companion object {
        private lateinit var server: ApiServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ApiServer.start(0, File("stubs/apiserver-data.json"))
            System.setProperty("app.api.url", "http://127.0.0.1:${server.port()}")
            System.setProperty("openvpn.standin.stepMillis", "50")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()

        private fun md5(s: String) =
            MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

        private fun post(path: String, body: JSONObject, token: String?): JSONObject {
            val c = URL("http://127.0.0.1:${server.port()}$path").openConnection() as HttpURLConnection
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            token?.let { c.setRequestProperty("authorization", "Bearer $it") }
            c.outputStream.use { it.write(body.toString().toByteArray()) }
            return JSONObject(c.inputStream.bufferedReader().readText())
        }
    }
}
