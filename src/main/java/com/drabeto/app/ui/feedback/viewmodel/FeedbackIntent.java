package com.drabeto.app.ui.feedback.viewmodel;

import com.drabeto.common.mvi.UiIntent;

/**
 * Ties feedback intents to UiIntent; Submit is the one intent without data.
 */
public abstract class FeedbackIntent implements UiIntent {
    public static final FeedbackIntent Submit = new FeedbackIntent() {};
}
