package com.drabeto.login.ui;

import functions.Callback;

/**
 * Holds the screen's callbacks. The reference is fixed at construction.
 */
public final class LoginScreenHolder {
    public final Callback callbacks;

    public LoginScreenHolder(Callback callback) {
        this.callbacks = callback;
    }
}
