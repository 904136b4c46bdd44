package com.drabeto.app.ui.main

import com.drabeto.common.AppManager

import kotlinx.coroutines.launch

/**
 * The gateway monitor's callback (task.ConnectTask): shows its delay, jitter and loss, and starts
 * the next run for target once a run has ended.
 */
class MainActivityUpdater(@JvmField val activity: MainActivity, @JvmField val target: String) {

    /**
     * Publishes text as the percent text and forces "0%" for null, unparsable or under-5 input.
     * Then launches connectAfterDelay for target on the activity scope.
     */
    fun applyPercent(text: String?) {
        var percent = text
        try {
            var value: Unit? = null
            if (text != null) {
                // Values below 5% are shown as "0%"
                val parsed = text.replace("%", "").toDouble()
                if (parsed >= 5.0) {
                    value = Unit
                }
            }
            if (value == null) {
                percent = "0%"
            }
        } catch (th: Throwable) {
            // A parse failure such as "abc%" also shows "0%", never the input text.
            percent = "0%"
        }
        activity.uiState.state.value = activity.uiState.state.value.copy(currentLoss = percent!!)
        activity.scope.launch { activity.connectAfterDelay(target) }
    }

    fun updateProgress(primary: Float, secondary: Float) {
        val userInfoState = AppManager.userInfoState
        val server = userInfoState.value
        // Null user info stays null; otherwise primary is truncated toward zero, e.g. 42.9f
        // becomes 42.
        userInfoState.value = server?.copy(delay = primary.toInt())
        val state = activity.uiState.state.value
        val secondaryValue = secondary.toInt()
        // A truncated secondary below 5 shows as 0, e.g. 3.7f gives 0 and 7.2f gives 7.
        activity.uiState.state.value = state.copy(currentDelay = primary.toInt(), currentJitter = if (secondaryValue < 5) 0 else secondaryValue)
    }
}
