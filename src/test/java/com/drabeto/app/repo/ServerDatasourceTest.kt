/*
 * Runs ServerDatasource over ServerServiceImpl against an ApiServer on loopback, loaded from
 * stubs/apiserver-data.json. The test logs alice in directly with the Koin-provided HttpClient and
 * stores the token in AppManager. It then reads the node list, one node's VPN config, and the
 * policy of a known and an unknown node. setUp starts the server before pointing app.api.url at
 * its port and before Koin hands out the client. tearDown clears the token, closes the client,
 * stops the server, clears the property and stops Koin.
 */
package com.drabeto.app.repo

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import apiserver.ApiServer
import app.dto.IPs
import app.dto.ServerInfo
import com.blankj.utilcode.util.Utils
import com.drabeto.app.repo.datasource.ServerDatasource
import com.drabeto.app.repo.datasource.service.ServerServiceImpl
import com.drabeto.common.AppManager
import com.drabeto.common.network.ErrorResult
import com.drabeto.common.network.GenericResponse
import com.drabeto.common.network.Success
import core.di.coreModule
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Nodes, VPN config and policy through ServerDatasource, against the stand-in server on loopback. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServerDatasourceTest {
    private lateinit var server: ApiServer
    private lateinit var client: HttpClient

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Initialises the utility library with the test application before any code that uses it
        // runs.
        Utils.init(app)
        // Port 0 lets the system choose a free port, and server.port() reports the one chosen.
        server = ApiServer.start(0, File("stubs/apiserver-data.json"))
        System.setProperty("app.api.url", "http://127.0.0.1:${server.port()}")
        // The HttpClient comes from coreModule through Koin, so the requests use the client that
        // module builds.
        client = startKoin { androidContext(app); modules(coreModule) }.koin.get()
    }

    @After
    fun tearDown() {
        AppManager.setToken(null)
        client.close()
        server.stop()
        System.clearProperty("app.api.url")
        stopKoin()
    }

    @Test
    fun nodesConfigAndPolicyOfALoggedInUser() = runBlocking {
        // MD5 digest as lowercase hex, two digits per byte, which is the form loginPassWord
        // carries.
        val md5 = MessageDigest.getInstance("MD5").digest("Passw0rd!".toByteArray()).joinToString("") { "%02x".format(it) }
        val login = client.post("https://client.vertexwan.cn/v3/auth/login") {
            contentType(ContentType.Application.Json)
            setBody(buildJsonObject { put("orgCode", "DEMO"); put("loginName", "alice"); put("loginPassWord", md5) })
        }.body<GenericResponse<JsonElement>>()
        // The token is read from data.token of the login reply; the !! fails the test if the login
        // returned no data. It is stored before any datasource call.
        AppManager.setToken(login.data!!.jsonObject["token"]!!.jsonPrimitive.content)
        val datasource = ServerDatasource(ServerServiceImpl(client))

        @Suppress("UNCHECKED_CAST")
        val nodes = (datasource.getServerList() as Success<*>).data as List<ServerInfo>
        assertEquals(listOf("Gateway North", "Gateway South", "Gateway East"), nodes.map { it.name })
        assertEquals(listOf("127.0.0.1", "1194", "openvpn"), nodes[0].run { listOf(addr, port, connectType) })

        // The node's own address is not used: the config must name the address and port passed in.
        val config = (datasource.getCAByNode("1", "10.1.2.3", "1194") as Success<*>).data as String
        // The config text is the assertion's message, so a failure prints it.
        assertTrue(config, config.contains("remote 10.1.2.3 1194\n"))

        // A known node's policy arrives as Success of IPs with two lists of CIDR ranges.
        assertEquals(Success(IPs(listOf("127.10.0.0/16", "127.168.50.0/24"), listOf("127.10.99.0/24"))), datasource.getPolicyList("1"))
        // An unknown node id gives ErrorResult with the server's code 1006 and message, not an
        // exception.
        assertEquals(ErrorResult(1006, "Node not found: 99"), datasource.getPolicyList("99"))
    }
}
