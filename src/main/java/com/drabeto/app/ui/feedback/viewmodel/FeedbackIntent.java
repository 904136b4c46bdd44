package com.drabeto.app.ui.feedback.viewmodel;

import com.drabeto.common.mvi.UiIntent;

/**
 * Declares no members; it only ties feedback intents to UiIntent.
 */
public abstract class FeedbackIntent implements UiIntent {
}
