package com.drabeto.app;

import com.drabeto.common.AppManager;

import kotlinx.coroutines.y_2;
import kotlinx.coroutines.z_2;

public final class SplashExceptionHandler extends kotlin.coroutines.a_2 implements z_2 {
    public final SplashActivity activity;

    public SplashExceptionHandler(SplashActivity activity) {
        super(y_2.a);
        this.activity = activity;
    }

    /**
     * Any uncaught coroutine failure clears the stored token and then still moves on to the next
     * screen.
     */
    @Override
    public final void U(Throwable exception, kotlin.coroutines.i context) {
        AppManager appManager = AppManager.INSTANCE;
        AppManager.setToken(null);
        int initialState = SplashActivity.initialState;
        activity.navigateToNextScreen();
    }
}
