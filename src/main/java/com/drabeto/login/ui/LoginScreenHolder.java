package com.drabeto.login.ui;

/**
 * Holds the screen's callbacks. The reference is fixed at construction.
 */
public final class LoginScreenHolder {
    public final kotlin.Function<?> callbacks;

    public LoginScreenHolder(kotlin.Function<?> callback) {
        this.callbacks = callback;
    }
}
