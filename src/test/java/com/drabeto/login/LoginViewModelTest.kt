/*
 * Checks login, e-mail verification and session expiry against an ApiServer started once for the
 * class from a JSON data file. LoginViewModel and VerifyEmailViewModel are built over
 * LoginRepository, LoginDatasource and LoginServiceImpl using the HttpClient from Koin. Before
 * each test, AppManager's token and config state are cleared so every test starts signed out, and
 * stopKoin runs after each one. fill types one company code for every account and turns
 * remember-password on. The tests then send LoginClickEvent and poll with awaitUntil for the
 * result, since the replies land only after the main looper is drained.
 */
package com.drabeto.login

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import apiserver.ApiServer
import com.blankj.utilcode.util.SPUtils
import com.drabeto.common.AppManager
import com.drabeto.login.repo.LoginRepository
import com.drabeto.login.repo.datasource.LoginDatasource
import com.drabeto.login.repo.datasource.service.LoginServiceImpl
import com.drabeto.login.ui.LoginActivity
import com.drabeto.login.ui.email.VerifyEmailActivity
import com.drabeto.login.ui.email.viewmodel.UpdateEmailCode
import com.drabeto.login.ui.email.viewmodel.VerifyEmailEvent
import com.drabeto.login.ui.email.viewmodel.VerifyEmailViewModel
import com.drabeto.login.ui.viewmodel.LoginClickEvent
import com.drabeto.login.ui.viewmodel.LoginViewModel
import com.drabeto.login.ui.viewmodel.SetRememberPasswordEvent
import com.drabeto.login.ui.viewmodel.SubmitAgreementEvent
import com.drabeto.login.ui.viewmodel.UpdateAccount
import com.drabeto.login.ui.viewmodel.UpdateCompanyCode
import com.drabeto.login.ui.viewmodel.UpdatePassword
import host.Routes
import io.ktor.client.HttpClient
import java.io.File
import request.LoginRequestDto
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Login, e-mail verification and session expiry through the view models, LoginRepository, LoginDatasource and LoginServiceImpl against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    companion object {
        private lateinit var server: ApiServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ApiServer.start(0, File("stubs/apiserver-data.json"))
            System.setProperty("app.api.url", "http://127.0.0.1:${server.port()}")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            System.clearProperty("app.api.url")
        }
    }

    @Before
    fun signedOut() {
        AppManager.setToken(null)
        AppManager.configState.value = null
    }

    @After
    fun stopKoinAfterTest() = stopKoin()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    private fun repo() = LoginRepository(LoginDatasource(LoginServiceImpl(KoinPlatform.getKoin().get<HttpClient>())))

    private fun newViewModel() = LoginViewModel(app, repo())

    private fun LoginViewModel.fill(account: String, password: String) {
        handleEvent(UpdateCompanyCode("DEMO"))
        handleEvent(UpdateAccount(account))
        handleEvent(UpdatePassword(password))
        handleEvent(SetRememberPasswordEvent(true))
    }

    /** Runs the main looper until done() holds or 10 s pass (the HTTP calls run off the main thread). */
    private fun awaitUntil(done: () -> Boolean) {
        // Returns quietly once ten seconds pass; the assertions after each call report what never
        // happened.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun loginIsRefusedUntilAgreedThenStoresTokenUserInfoAndCredentials() {
        val vm = newViewModel()
        vm.fill("alice", "Passw0rd!")

        // With the agreement not yet accepted, the click starts nothing: loading stays off and no
        // token is stored.
        vm.handleEvent(LoginClickEvent)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(vm.state.value.isLoading)
        assertNull(AppManager.getToken())

        vm.handleEvent(SubmitAgreementEvent(true))
        vm.handleEvent(LoginClickEvent)
        awaitUntil { vm.state.value.loginSuccess }

        assertTrue(vm.state.value.loginSuccess)
        assertFalse(AppManager.getToken().isNullOrEmpty())
        assertEquals("Alice Example", AppManager.configState.value?.user?.userName)
        // The organisation serial from the login reply is stored in SPUtils preferences under
        // SP_KEY_ORG_SN.
        assertEquals("ORG-DEMO-0001", SPUtils.getInstance("").getString("SP_KEY_ORG_SN"))
        // remembered credentials are preloaded by the next login screen
        val next = newViewModel().state.value
        assertEquals(listOf("DEMO", "alice", "Passw0rd!", true), listOf(next.companyCode, next.account, next.password, next.rememberPassword))
    }

    @Test
    fun aFailureInTheCollectorComesOutOfTheRepositorysFlowAsItIs() {
        // login returns a cold flow; nothing is sent until it is collected below.
        val login = repo().login(LoginRequestDto(account = "alice", password = "wrong", companyCode = "DEMO"))
        // The collector throws on the first value. runCatching catches whatever escapes
        // runBlocking, so the test sees if the flow wraps or replaces that exception.
        val thrown = runCatching { runBlocking { login.collect { error("handled: $it") } } }.exceptionOrNull()
        assertTrue(thrown?.message, thrown?.message?.startsWith("handled: ") == true)
    }

    @Test
    fun warningCodeSavesCredentialsWithoutLoggingIn() {
        val vm = newViewModel()
        vm.fill("carol", "Carol-Secret1")
        vm.handleEvent(SubmitAgreementEvent(true))
        vm.handleEvent(LoginClickEvent)
        // Waits for loading to end rather than for success, which this account never reaches.
        awaitUntil { !vm.state.value.isLoading }

        // This account's reply leaves no token and no success, yet the account name is still
        // written to SP_KEY_ACCOUNT.
        assertFalse(vm.state.value.loginSuccess)
        assertNull(AppManager.getToken())
        assertEquals("carol", SPUtils.getInstance("").getString("SP_KEY_ACCOUNT"))
    }

    @Test
    fun anAccountThatNeedsItsEmailLogsInWithTheMailedCode() {
        // Registered before the login, which for this account ends by starting
        // VerifyEmailActivity.
        Routes.register()
        val vm = newViewModel()
        vm.fill("bob", "Bob-Secret1")
        vm.handleEvent(SubmitAgreementEvent(true))
        vm.handleEvent(LoginClickEvent)
        awaitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(VerifyEmailActivity::class.java.name, next.component?.className)
        assertNull(AppManager.getToken())

        val verify = VerifyEmailViewModel(app, repo())
        // The verify state is seeded from the orgCode, loginName and loginPassWord extras of the
        // started intent.
        verify.state.value = verify.state.value.copy(orgCode = next.getStringExtra("orgCode")!!, account = next.getStringExtra("loginName")!!, password = next.getStringExtra("loginPassWord")!!)
        // A three-digit code leaves submit disabled.
        verify.handleEvent(UpdateEmailCode("123"))
        assertFalse(verify.state.value.enableSubmit)
        // lastEmailCode gives the code the server mailed during the login attempt above.
        verify.handleEvent(UpdateEmailCode(server.lastEmailCode("bob")))
        verify.handleEvent(VerifyEmailEvent.Submit)
        awaitUntil { verify.state.value.verifySuccess }
        assertFalse(AppManager.getToken().isNullOrEmpty())
        assertEquals("Bob Example", AppManager.configState.value?.user?.userName)
    }

    @Test
    fun anUnknownTokenEndsTheSessionAndOpensLogin() {
        Routes.register()
        AppManager.setToken("expired")
        // getUserInfo with an unknown token gets 401. The token is then cleared and LoginActivity
        // started, both observed here without any view model.
        assertEquals(401, runBlocking { LoginServiceImpl(KoinPlatform.getKoin().get()).getUserInfo() }.code)
        assertNull(AppManager.getToken())
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
