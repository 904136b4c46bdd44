package com.drabeto.app.ui.forget_pwd.viewmodel;

import com.drabeto.common.mvi.UiIntent;

/**
 * Base type for forget-password screen intents; the field edits are the Update* classes beside it.
 * Refresh reloads the captcha.
 */
public abstract class ForgetPwdIntent implements UiIntent {
    public static final ForgetPwdIntent Refresh = new ForgetPwdIntent() {};
    public static final ForgetPwdIntent SendEmailCode = new ForgetPwdIntent() {};
    public static final ForgetPwdIntent Submit = new ForgetPwdIntent() {};
}
