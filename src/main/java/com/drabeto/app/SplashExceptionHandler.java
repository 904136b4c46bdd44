/*
 * Coroutine exception handler bound to one SplashActivity. The superclass constructor registers it
 * under CoroutineExceptionHandler.Key, so a coroutine context holding it sends uncaught failures
 * to handleException.
 */
package com.drabeto.app;

import com.drabeto.common.AppManager;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class SplashExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final SplashActivity activity;

    public SplashExceptionHandler(SplashActivity activity) {
        super(CoroutineExceptionHandler.Key);
        this.activity = activity;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        // The exception itself is ignored. Every failure clears the token first, and only then
        // navigates onward.
        AppManager.INSTANCE.setToken(null);
        activity.navigateToNextScreen();
    }
}
