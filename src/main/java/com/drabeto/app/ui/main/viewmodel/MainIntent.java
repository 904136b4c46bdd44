package com.drabeto.app.ui.main.viewmodel;

import com.drabeto.common.mvi.UiIntent;

/**
 * Base type for main-screen intents under the shared UiIntent contract.
 */
public abstract class MainIntent implements UiIntent {
}
