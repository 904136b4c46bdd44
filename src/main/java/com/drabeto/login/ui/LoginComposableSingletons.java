package com.drabeto.login.ui;

/**
 * Login button content, built once at class load and shared.
 */
public abstract class LoginComposableSingletons {
    public static final androidx.compose.runtime.internal.a_2 contentLambda1 = new androidx.compose.runtime.internal.a_2(LoginButtonContent.instance, 50154628, false);
}
