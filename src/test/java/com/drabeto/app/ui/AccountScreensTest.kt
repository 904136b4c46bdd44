/*
 * Launches the settings, change-password, user-info and feedback activities the way the Mine tab
 * does, and drives their Compose UI. Each outcome is checked twice: in the app's state
 * (AppManager, DialogX dialogs) and on the loopback server through LoggedIn's direct calls. setUp
 * gives every test a fresh LoggedIn. tearDown then closes every DialogX dialog, clears the user
 * config and stops the server, runs what the main looper holds, and stops Koin, in that order.
 * Waits use idleUntil, which runs the main looper on every check so results posted back to it can
 * land.
 */
package com.drabeto.app.ui

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.drabeto.app.ui.feedback.FeedbackActivity
import com.drabeto.app.ui.modify_pwd.ModifyPasswordActivity
import com.drabeto.app.ui.setting.SettingsActivity
import com.drabeto.app.ui.userinfo.UserinfoActivity
import com.drabeto.common.AppManager
import com.drabeto.login.ui.LoginActivity
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.luck.picture.lib.entity.LocalMedia
import host.Routes
import java.io.File
import java.time.Duration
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
import ui.UpdateAppActivity

/** Settings, change password, user info and feedback, started as the Mine tab starts them, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone-sized screen, so the submit buttons lie inside it
class AccountScreensTest {
    /**
     * An empty rule launches no activity itself; it finds the Compose content of the activities
     * each test launches.
     */
    private val compose = createEmptyComposeRule()

    // Routes first: it also frees Compose's main dispatcher from a message an earlier test left behind
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        // As the outer rule, this runs before the compose rule's own before step.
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
        // Closes every DialogX dialog, so tip() and WaitDialog in the next test see none of this
        // test's dialogs.
        BaseDialog.cleanAll()
        session.stop()
        // Runs after stop(), so the looper work that the config reset queued is drained before
        // Koin stops.
        session.settle()
        stopKoin()
    }

    /**
     * use closes the scenario when the block ends, even on a failed assertion, so no activity
     * outlives its test.
     */
    private fun <A : android.app.Activity> launch(activity: Class<A>, block: (ActivityScenario<A>) -> Unit) = ActivityScenario.launch(activity).use(block)

    /**
     * Message of the last PopTip still running, or null when none is.
     */
    private fun tip() = BaseDialog.getRunningDialogList().filterIsInstance<PopTip>().lastOrNull()?.message?.toString()

    @Test
    fun settingsSwitchTurnsAutoConnectOn() = launch(SettingsActivity::class.java) {
        // Index 1 relies on the order of the nodes that match: clickable, with an "Auto connect"
        // text among their siblings.
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("Auto connect")))[1].performClick() // the switch, after Back
        // The app's copy changes once the setting request completes. The next line checks that the
        // server stored it too.
        compose.idleUntil { AppManager.getConfig()?.user?.isAutoConnect == 1 }
        assertEquals(1, session.basic(session.token).getJSONObject("data").getJSONObject("user").getInt("isAutoConnect"))
    }

    @Test
    fun settingsLogOutAsksThenLogsOutAndTheTokenIsRefused() = launch(SettingsActivity::class.java) {
        // The finder is evaluated again on each use, so onLast finds the sheet's button only after
        // the sheet opens.
        val logOut = compose.onAllNodesWithText("Log out") // the card, then the sheet's button
        logOut.onFirst().performClick()
        // Cancel closes the sheet, and the second check proves it is gone, before the sheet is
        // opened again for the real logout.
        compose.onNodeWithText("Cancel").assertIsDisplayed().performClick()
        compose.onNodeWithText("Cancel").assertIsNotDisplayed()
        logOut.onFirst().performClick()
        logOut.onLast().performClick()
        // Logging out clears the token, opens LoginActivity, and makes the server answer 401 for
        // the old token.
        compose.idleUntil { AppManager.getToken() == null }
        compose.started(LoginActivity::class.java)
        assertEquals(401, session.basic(session.token).getInt("code"))
    }

    @Test
    fun settingsCheckForUpdateOpensThePromptOrSaysThereIsNone() = launch(SettingsActivity::class.java) {
        compose.onNodeWithText("Check for updates").performClick()
        compose.started(UpdateAppActivity::class.java)
        compose.onNodeWithText("Check for updates").performClick() // still on offer: the prompt opens again
        compose.started(UpdateAppActivity::class.java)
        // The server now offers no newer version, so the check reports being up to date instead of
        // opening the prompt.
        session.server.setUpdateVersion("1.0.21") // the app's own version
        compose.onNodeWithText("Check for updates").performClick()
        compose.idleUntil { WaitDialog.getMessage()?.toString() == "Already up to date" }
        System.setProperty("app.api.url", "http://127.0.0.1:9") // nothing listens there: the check fails
        compose.onNodeWithText("Check for updates").performClick()
        compose.idleUntil { WaitDialog.getMessage()?.toString() == "Error, please try again" }
    }

    private fun changePassword(old: String) {
        // Text fields in screen order: old password, new password, confirmation.
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput(old)
        fields[1].performTextInput("Newpass1!")
        fields[2].performTextInput("Newpass1!")
        compose.onNodeWithText("Confirm").performClick()
    }

    @Test
    fun changePasswordWithAWrongOldOneShowsTheServersMessage() = launch(ModifyPasswordActivity::class.java) {
        changePassword("Wrong-old1")
        // The server's error message is shown in the wait dialog as it arrives.
        compose.idleUntil { WaitDialog.getMessage()?.toString() == "Old password is wrong" }
        // Code 1000 means the login succeeded, so the old password still works after the failed
        // change.
        assertEquals(1000, session.login("Passw0rd!").getInt("code"))
    }

    @Test
    fun changePasswordLogsOutAndTheNewOneLogsIn() = launch(ModifyPasswordActivity::class.java) {
        changePassword("Passw0rd!")
        // A successful change clears the token and leads to LoginActivity.
        compose.idleUntil { AppManager.getToken() == null }
        compose.started(LoginActivity::class.java)
        // Code 1000 means the new password logs in.
        assertEquals(1000, session.login("Newpass1!").getInt("code"))
    }

    @Test
    fun userInfoShowsTheUserAndUploadsThePickedAvatar() = launch(UserinfoActivity::class.java) { scenario ->
        for (text in listOf("Alice Example", "+1-555-0101", "alice@mail.example", "Demo Organisation", "101")) compose.onNodeWithText(text).assertExists()
        compose.onNodeWithText("Avatar").performClick()
        compose.onNodeWithText("Select from album").assertIsDisplayed()
        scenario.onActivity { it.onBackPressed() } // closes the sheet only
        compose.onNodeWithText("Select from album").assertIsNotDisplayed()
        // The picker hands its listener the picked picture.
        val picture = File(app.cacheDir, "picked.jpg").apply { outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        // Calls the listener directly with a LocalMedia whose realPath is the file, which skips
        // the picker's own screens.
        scenario.onActivity { it.uiState.resultListener.onResult(arrayListOf(LocalMedia().apply { realPath = picture.path })) }
        compose.idleUntil { AppManager.getConfig()?.user?.userPic != null }
        // The server's stored userPic URL must be the avatar the screen's state now shows.
        val url = session.basic(session.token).getJSONObject("data").getJSONObject("user").getString("userPic")
        scenario.onActivity { assertEquals(url, it.uiState.state.value.userAvatar) }
    }

    @Test
    fun feedbackOfTwoCharactersShowsTheLimitAndLongerIsSentAndCloses() = launch(FeedbackActivity::class.java) { scenario ->
        compose.onNode(hasSetTextAction()).performTextInput("ok")
        compose.onNodeWithText("Submit").performClick()
        compose.idleUntil { tip() == "Please enter at least 3 characters" }
        // Input is appended to the "ok" already there, giving "ok then".
        compose.onNode(hasSetTextAction()).performTextInput(" then")
        compose.onNodeWithText("Submit").performClick()
        // The server has recorded exactly one piece of feedback from alice, with the full text.
        compose.idleUntil { session.server.advice("alice") == listOf("ok then") }
        compose.idleUntil { tip() == "Feedback submitted" }
        var feedback: FeedbackActivity? = null
        // Kept so finishing can be checked after the looper time moves on.
        scenario.onActivity { feedback = it }
        // Moves the main looper's clock on 2 s and runs the tasks that fall due in it. Only after
        // that is the screen expected to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        compose.idleUntil { feedback!!.isFinishing }
    }
}
