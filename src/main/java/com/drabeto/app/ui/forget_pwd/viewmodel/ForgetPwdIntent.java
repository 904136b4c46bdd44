package com.drabeto.app.ui.forget_pwd.viewmodel;

import com.drabeto.common.mvi.UiIntent;

/**
 * Base type for forget-password screen intents; declares no state or behaviour.
 */
public abstract class ForgetPwdIntent implements UiIntent {
}
