/*
 * Holds one shared composable lambda with tracking off that wraps the login button content.
 */
package com.drabeto.login.ui;

public abstract class LoginComposableSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambda contentLambda1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(50154628, false, LoginButtonContentKt.getLoginButtonContent());
}
