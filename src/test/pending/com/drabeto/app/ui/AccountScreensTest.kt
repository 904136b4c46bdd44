package com.drabeto.app.ui

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.drabeto.app.R
import com.drabeto.app.ui.feedback.FeedbackActivity
import com.drabeto.app.ui.modify_pwd.ModifyPasswordActivity
import com.drabeto.app.ui.setting.SettingsActivity
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.interfaces.BaseDialog
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Feedback, modify password and settings screens, started as the app starts them (Koin view models). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone-sized screen, so the submit buttons lie inside it
class AccountScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<android.content.Context>()

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun <A : Activity> launch(activity: Class<A>, block: () -> Unit) =
        ActivityScenario.launch(activity).use { block() }

    // The PopTip the view model shows, found by its message.
    private fun tipShown(message: String): Boolean {
        compose.waitForIdle()
        shadowOf(Looper.getMainLooper()).idle()
        return BaseDialog.getRunningDialogList().filterIsInstance<PopTip>().any { it.message?.toString() == message }
    }

    @Test
    fun feedbackOfTwoCharactersShowsTheLimitTip() = launch(FeedbackActivity::class.java) {
        compose.onNode(hasSetTextAction()).performTextInput("ok")
        compose.onNodeWithText(app.getString(R.string.app_feedback_submit)).performClick()
        assertTrue(tipShown(app.getString(R.string.app_feedback_input_limit)))
    }

    @Test
    fun modifyPasswordMismatchShowsTheNotSameTip() = launch(ModifyPasswordActivity::class.java) {
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("Passw0rd!")
        fields[1].performTextInput("Newpass1!")
        fields[2].performTextInput("Newpass2!")
        compose.onNodeWithText(app.getString(R.string.app_confirm)).performClick()
        assertTrue(tipShown(app.getString(R.string.app_password_not_same)))
    }

    @Test
    fun settingsLogoutSheetOpensAndCancelClosesIt() = launch(SettingsActivity::class.java) {
        val cancel = app.getString(R.string.app_cancel)
        compose.onNodeWithText(cancel).assertIsNotDisplayed()
        // The body's log-out card is composed before the sheet's log-out button.
        compose.onAllNodesWithText(app.getString(R.string.app_settings_logout)).onFirst().performClick()
        compose.onNodeWithText(cancel).assertIsDisplayed()
        compose.onNodeWithText(cancel).performClick()
        compose.onNodeWithText(cancel).assertIsNotDisplayed()
    }
}
