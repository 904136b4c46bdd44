package com.drabeto.app.ui

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import android.content.Intent
import android.os.Looper
import apiserver.ApiServer
import app.model.UserInfoDto
import com.blankj.utilcode.util.Utils
import com.drabeto.common.AppManager
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import serialization.JsonSettings

/** The API stand-in on loopback with alice logged in, as the login screen leaves it (token and user info). */
class LoggedIn {
    val server: ApiServer = ApiServer.start(0, File("stubs/apiserver-data.json"))
    val token: String

    init {
        Utils.init(RuntimeEnvironment.getApplication()) // as the library's provider does when the app starts on a device
        System.setProperty("app.api.url", "http://127.0.0.1:${server.port()}")
        token = login("Passw0rd!").getJSONObject("data").getString("token")
        AppManager.setToken(token)
        AppManager.configState.value = JsonSettings.json.decodeFromString(UserInfoDto.serializer(), basic(token).getJSONObject("data").toString())
    }

    fun login(password: String) = post("/v3/auth/login", JSONObject().put("orgCode", "DEMO").put("loginName", "alice").put("loginPassWord", md5(password)), null)

    fun basic(token: String) = post("/v3/center/basic", JSONObject(), token)

    /**
     * Runs what the main looper still holds (Compose's dispatch of the state writes among it):
     * Robolectric drops it at the test's end, and Compose in the next test would wait for it.
     */
    fun settle() = shadowOf(Looper.getMainLooper()).idle()

    fun stop() {
        AppManager.configState.value = null
        server.stop()
    }

    private fun post(path: String, body: JSONObject, token: String?): JSONObject {
        val c = URL("http://127.0.0.1:${server.port()}$path").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        token?.let { c.setRequestProperty("authorization", "Bearer $it") }
        c.outputStream.use { it.write(body.toString().toByteArray()) }
        return JSONObject((if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText())
    }

    private fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }
}

fun ComposeTestRule.waitForText(text: String) = waitUntil(15_000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

fun ComposeTestRule.idleUntil(what: () -> Boolean) = waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); what() }

/** The app's next start of [activity] (ARouter starts it after its interceptors' thread). */
fun ComposeTestRule.started(activity: Class<*>): Intent {
    var found: Intent? = null
    idleUntil {
        found = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.component?.className == activity.name }
        found != null
    }
    return found!!
}
