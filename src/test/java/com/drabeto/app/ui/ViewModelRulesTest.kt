/*
 * Builds the view models directly, with real repositories over one OkHttp Ktor client and an
 * in-memory SQLite AppDatabase, and checks what they decide from typed input alone. Each test
 * feeds events through handleEvent and reads the resulting state. Where a dialog or a later write
 * is expected, it first runs the main looper with idle() so queued work lands. DialogX tips are
 * read from BaseDialog's running list. Like the database, the signed-in user and the API URL
 * property, that list outlives a test, so tearDown resets all of them.
 */
package com.drabeto.app.ui

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.dto.ServerInfo
import app.model.AppDatabase
import com.blankj.utilcode.util.Utils
import com.drabeto.app.R
import com.drabeto.app.repo.ServerRepository
import com.drabeto.app.repo.datasource.ServerDatasource
import com.drabeto.app.repo.datasource.service.ServerServiceImpl
import com.drabeto.app.ui.feedback.viewmodel.FeedbackIntent
import com.drabeto.app.ui.feedback.viewmodel.FeedbackViewModel
import com.drabeto.app.ui.feedback.viewmodel.UpdateContent
import com.drabeto.app.ui.forget_pwd.viewmodel.ForgetPwdIntent
import com.drabeto.app.ui.forget_pwd.viewmodel.ForgetPwdViewModel
import com.drabeto.app.ui.forget_pwd.viewmodel.UpdateAccount
import com.drabeto.app.ui.forget_pwd.viewmodel.UpdateConfirmPwd
import com.drabeto.app.ui.forget_pwd.viewmodel.UpdateEmailCode
import com.drabeto.app.ui.forget_pwd.viewmodel.UpdateOrgCode
import com.drabeto.app.ui.modify_pwd.viewmodel.ModifyPwdEvent
import com.drabeto.app.ui.modify_pwd.viewmodel.ModifyPwdViewModel
import com.drabeto.app.ui.modify_pwd.viewmodel.UpdateConfirmNewPwd
import com.drabeto.app.ui.modify_pwd.viewmodel.UpdateOldPwd
import com.drabeto.app.ui.nodelist.viewmodel.NodeListViewModel
import com.drabeto.app.ui.nodelist.viewmodel.SwitchAutoSelect
import com.drabeto.common.AppManager
import com.drabeto.login.repo.LoginRepository
import com.drabeto.login.repo.datasource.LoginDatasource
import com.drabeto.login.repo.datasource.service.LoginServiceImpl
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.drabeto.app.ui.forget_pwd.viewmodel.UpdateNewPwd as ForgetNewPwd
import com.drabeto.app.ui.modify_pwd.viewmodel.UpdateNewPwd as ModifyNewPwd

/**
 * The view-model rules the jobs rest on that need no answer from the server: the password rule
 * that enables submit, the mismatch and input-limit dialogs sent before any request, and the
 * node auto-select. Requests made by the view models' init go to a closed loopback port.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewModelRulesTest {
    /**
     * Kotlin runs init blocks and property initializers in source order, so the property is set
     * before the client and services below exist. JUnit makes a new instance per test, so this
     * runs once per test and tearDown clears it.
     */
    init {
        System.setProperty("app.api.url", "http://127.0.0.1:9")
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Shared by both repositories and closed in tearDown.
     */
    private val client = HttpClient(OkHttp)
    private val serverRepo = ServerRepository(ServerDatasource(ServerServiceImpl(client)))
    private val loginRepo = LoginRepository(LoginDatasource(LoginServiceImpl(client)))
    private lateinit var driver: AndroidSqliteDriver
    private lateinit var activity: ComponentActivity

    @Before
    fun setUp() {
        Utils.init(app)
        DialogX.init(app)
        // A null name gives an in-memory database, so every test starts with empty tables.
        driver = AndroidSqliteDriver(AppDatabase.Schema, app, null)
        AppDatabase.instance = AppDatabase(driver)
        // setup() brings the activity to resumed. No view model is handed this activity, yet the
        // auto-select test expects it to be finishing afterwards.
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        BaseDialog.cleanAll() // DialogX keeps its dialog list in statics
        // The client and driver are closed before the shared statics are reset, so no later test
        // sees this test's database or user.
        client.close()
        driver.close()
        AppDatabase.instance = null
        AppManager.userInfoState.value = null
        System.clearProperty("app.api.url")
        idle() // Compose's dispatch of the state writes: Robolectric drops what is queued at the test's end
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Messages of the PopTip dialogs still in DialogX's running list, in list order.
     */
    private fun tips() = BaseDialog.getRunningDialogList().filterIsInstance<PopTip>().map { it.message.toString() }

    @Test
    fun modifyPwdSubmitIsEnabledOnlyByTheRule() {
        val vm = ModifyPwdViewModel(app, serverRepo, loginRepo)
        vm.handleEvent(UpdateOldPwd("old"))
        vm.handleEvent(ModifyNewPwd("Abcdef1!"))
        vm.handleEvent(UpdateConfirmNewPwd("x"))
        // The old and confirm fields only need to be non-empty here: confirm is x and submit is
        // still enabled, so the mismatch is judged only on Submit.
        assertTrue(vm.state.value.enableSubmit)
        // no lower case, no upper case, no digit, no . ! @ #, another sign, too short, too long
        for (bad in listOf("ABCDEF1!", "abcdef1!", "Abcdefg!", "Abcdef12", "Abcdef1%", "Abc1!", "Abcdef1!Abcdef1")) {
            // Each bad value differs from the accepted Abcdef1! in one respect, so a failure names
            // the part of the rule that is missing. On length, 5 and 15 characters fail while 8
            // and the 14 of Ab.cd3fgh@jk#4 pass.
            vm.handleEvent(ModifyNewPwd(bad))
            assertFalse(bad, vm.state.value.enableSubmit)
        }
        vm.handleEvent(ModifyNewPwd("Ab.cd3fgh@jk#4"))
        assertTrue(vm.state.value.enableSubmit)
        // Emptying the old password disables submit even with a valid new one.
        vm.handleEvent(UpdateOldPwd(""))
        assertFalse(vm.state.value.enableSubmit)
    }

    @Test
    fun modifyPwdMismatchShowsNotSameAndStartsNoRequest() {
        val vm = ModifyPwdViewModel(app, serverRepo, loginRepo)
        vm.handleEvent(UpdateOldPwd("Old-Pass1"))
        vm.handleEvent(ModifyNewPwd("Abcdef1!"))
        vm.handleEvent(UpdateConfirmNewPwd("Abcdef1@"))
        // Confirm differs from the new password in its last character only.
        vm.handleEvent(ModifyPwdEvent.Submit)
        idle()
        // The not-same tip must be the only tip, and no WaitDialog may be running, so the check
        // happens before any request starts.
        assertEquals(listOf(app.getString(R.string.app_password_not_same)), tips())
        assertTrue(BaseDialog.getRunningDialogList().none { it is WaitDialog })
    }

    @Test
    fun forgetPwdSubmitNeedsEveryFieldAnEmailCodeOf4To6AndTheRule() {
        // All five fields filled enables submit. Then only the e-mail code changes: 3 and 7 digits
        // disable it, 4 and 6 enable it.
        val vm = ForgetPwdViewModel(app, serverRepo)
        vm.handleEvent(UpdateOrgCode("DEMO"))
        vm.handleEvent(UpdateAccount("alice"))
        vm.handleEvent(UpdateEmailCode("1234"))
        vm.handleEvent(ForgetNewPwd("Passw0rd!"))
        vm.handleEvent(UpdateConfirmPwd("Passw0rd!"))
        assertTrue(vm.state.value.enableSubmit)
        vm.handleEvent(UpdateEmailCode("123"))
        assertFalse(vm.state.value.enableSubmit)
        vm.handleEvent(UpdateEmailCode("1234567"))
        assertFalse(vm.state.value.enableSubmit)
        vm.handleEvent(UpdateEmailCode("123456"))
        assertTrue(vm.state.value.enableSubmit)
        // A new password with no upper case, digit or sign disables submit again, even with a
        // valid code.
        vm.handleEvent(ForgetNewPwd("password"))
        assertFalse(vm.state.value.enableSubmit)
    }

    @Test
    fun forgetPwdMismatchShowsNotSame() {
        val vm = ForgetPwdViewModel(app, serverRepo)
        vm.handleEvent(UpdateOrgCode("DEMO"))
        vm.handleEvent(UpdateAccount("alice"))
        vm.handleEvent(UpdateEmailCode("1234"))
        vm.handleEvent(ForgetNewPwd("Passw0rd!"))
        vm.handleEvent(UpdateConfirmPwd("Passw0rd?"))
        vm.handleEvent(ForgetPwdIntent.Submit)
        idle()
        // contains rather than an exact list, so other tips may be running beside the not-same
        // one.
        assertTrue(tips().contains(app.getString(R.string.app_password_not_same)))
        assertFalse(vm.state.value.resetSuccess)
    }

    @Test
    fun feedbackOfTwoCharactersShowsTheInputLimit() {
        val vm = FeedbackViewModel(app, serverRepo)
        // Two characters fall under the feedback input limit, so Submit only shows the limit tip
        // and never sets submitSuccess.
        vm.handleEvent(UpdateContent("ab"))
        vm.handleEvent(FeedbackIntent.Submit)
        idle()
        assertEquals(listOf(app.getString(R.string.app_feedback_input_limit)), tips())
        assertFalse(vm.state.value.submitSuccess)
    }

    @Test
    fun autoSelectPicksTheNodeWithTheLowestDelay() {
        val vm = NodeListViewModel(app, serverRepo)
        // The node list is written straight into state, so none is fetched. Delays 40, 12 and 31
        // make node 2 the lowest.
        vm.state.value = vm.state.value.copy(nodeList = listOf(node(1, 40), node(2, 12), node(3, 31)))
        vm.handleEvent(SwitchAutoSelect(true))
        idle()
        // Turning auto-select on picks node 2 and marks only it selected. Node 2's id is stored as
        // the current user's id and as the single row of the server table, and the open activity
        // is finished.
        assertTrue(vm.state.value.autoSelect)
        assertEquals(2, vm.state.value.selectedNodeId)
        assertEquals(listOf(false, true, false), vm.state.value.nodeList.map { it.selected })
        assertEquals(2, AppManager.userInfoState.value?.id)
        assertEquals(2L, AppDatabase.instance!!.serverQueries.select().executeAsOne().server_id)
        assertTrue(activity.isFinishing)
    }

    /**
     * A ServerInfo whose id, names and address follow from id and whose delay is the given value;
     * every other argument is the same for all nodes.
     */
    private fun node(id: Int, delay: Int) = ServerInfo(id, "sn$id", "", "node$id", "", "", "10.0.0.$id", "n$id",
        "1194", "", 1, 0, 1, 0, "tcp", delay, false)
}
