/*
 * Runs the forgotten-password flow of ForgetPwdViewModel against an ApiServer started once for the
 * class from a JSON data file, with app.api.url pointing at its port. viewModel waits for the
 * captcha the view model loads on creation, then types the organisation, the account and a captcha
 * answer computed from the captcha UUID. The two tests differ in that answer. awaitUntil
 * alternates draining the main looper with short sleeps until a condition holds, and stopKoin
 * after each test drops the Koin context the test used.
 */
package com.drabeto.app.ui.forget_pwd

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import apiserver.ApiServer
import app.ui.support.UiSupport
import com.drabeto.app.R
import com.drabeto.app.repo.ServerRepository
import com.drabeto.app.repo.datasource.ServerDatasource
import com.drabeto.app.repo.datasource.service.ServerServiceImpl
import com.drabeto.app.ui.forget_pwd.viewmodel.ForgetPwdIntent
import com.drabeto.app.ui.forget_pwd.viewmodel.ForgetPwdViewModel
import com.drabeto.app.ui.forget_pwd.viewmodel.UpdateAccount
import com.drabeto.app.ui.forget_pwd.viewmodel.UpdateConfirmPwd
import com.drabeto.app.ui.forget_pwd.viewmodel.UpdateEmailCode
import com.drabeto.app.ui.forget_pwd.viewmodel.UpdateNewPwd
import com.drabeto.app.ui.forget_pwd.viewmodel.UpdateOrgCode
import com.drabeto.app.ui.forget_pwd.viewmodel.UpdateVerificationCode
import com.drabeto.login.repo.datasource.service.LoginServiceImpl
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import request.LoginRequestDto

/** A forgotten password reset, and a wrong captcha, through ForgetPwdViewModel and ServerServiceImpl with the stand-in's captcha and e-mail code. */
@RunWith(RobolectricTestRunner::class)
class ForgetPwdResetTest {
    companion object {
        private lateinit var server: ApiServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Port 0 lets the server take a free port, read back through port().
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

    @After
    fun stopKoinAfterTest() = stopKoin()

    /**
     * Returns quietly once ten seconds pass; the assertions after each call report what never
     * happened.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** A reset screen's view model with its captcha loaded and organisation, account and captcha typed. */
    private fun viewModel(captcha: (String) -> String): ForgetPwdViewModel {
        // The HttpClient comes from the running Koin graph, so requests go through the app's
        // configured client.
        val vm = ForgetPwdViewModel(app, ServerRepository(ServerDatasource(ServerServiceImpl(KoinPlatform.getKoin().get()))))
        // An empty UUID means the captcha the view model requests on creation has not arrived yet.
        awaitUntil { vm.state.value.captchaUUID.isNotEmpty() }
        vm.handleEvent(UpdateOrgCode("DEMO"))
        vm.handleEvent(UpdateAccount("alice"))
        vm.handleEvent(UpdateVerificationCode(captcha(vm.state.value.captchaUUID)))
        return vm
    }

    @Test
    fun theMailedCodeResetsThePasswordForTheNextLogin() {
        // captchaCode gives the right answer for the UUID, so sending succeeds and the server
        // keeps the code it mailed, read back below.
        val vm = viewModel { server.captchaCode(it) }
        vm.handleEvent(ForgetPwdIntent.SendEmailCode)
        awaitUntil { server.lastEmailCode("alice") != null }
        vm.handleEvent(UpdateEmailCode(server.lastEmailCode("alice")))
        vm.handleEvent(UpdateNewPwd("New.Pass1"))
        vm.handleEvent(UpdateConfirmPwd("New.Pass1"))
        vm.handleEvent(ForgetPwdIntent.Submit)
        awaitUntil { vm.state.value.resetSuccess }

        val login = LoginServiceImpl(KoinPlatform.getKoin().get())
        // Each call logs in with the password hashed by UiSupport.md5 and returns only the reply
        // code.
        fun code(password: String) = runBlocking { login.login(LoginRequestDto("alice", UiSupport.md5(password), "DEMO")).code }
        // After the reset, the new password must yield 1000 and the old one 1002, in that order.
        assertEquals(listOf(1000, 1002), listOf(code("New.Pass1"), code("Passw0rd!")))
    }

    @Test
    fun aWrongCaptchaIsRefusedAndReloadedAndSendingIsOfferedAgain() {
        // A fixed wrong answer: the server refuses the send, and the view model is expected to
        // fetch a new captcha, seen as a changed UUID.
        val vm = viewModel { "----" }
        val refused = vm.state.value.captchaUUID
        vm.handleEvent(ForgetPwdIntent.SendEmailCode)
        awaitUntil { vm.state.value.captchaUUID != refused }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the countdown's first ticks
        // After the refusal the send control is enabled again and shows its original label.
        assertTrue(vm.state.value.enableSendEmailCode)
        assertEquals(app.getString(R.string.app_password_send_verification_code), vm.state.value.sendEmailCodeDesc)
    }
}
