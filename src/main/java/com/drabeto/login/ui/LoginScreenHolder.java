/*
 * Holds a callback function for the login screen.
 */
package com.drabeto.login.ui;

public final class LoginScreenHolder {
    public final kotlin.Function<?> callback;

    public LoginScreenHolder(kotlin.Function<?> callback) {
        this.callback = callback;
    }
}
