/*
 * Watches FeedbackState.submitSuccess and, once it turns true, sends a back press to the current
 * activity.
 */
package com.drabeto.app.ui.feedback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.drabeto.app.ui.feedback.viewmodel.FeedbackState
import app.ui.support.UiSupport

/**
 * Closes the screen once the feedback has been submitted.
 */
@Composable
internal fun feedbackViewEffect(
	feedbackState: FeedbackState
) {
	// Keying on submitSuccess reruns the effect only when the flag changes, and the check skips
	// the run while it is false.
	LaunchedEffect(feedbackState.submitSuccess) {
		if (feedbackState.submitSuccess) {
			UiSupport.findActiveActivity().onBackPressed()
		}
	}
}
