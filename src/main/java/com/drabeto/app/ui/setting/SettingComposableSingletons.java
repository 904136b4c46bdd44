/*
 * Holds one shared ComposableLambdaWrapper per piece of the settings UI, each wrapping a content
 * lambda under a fixed key with tracking off. Because they are static finals, every composition
 * reuses the same instances instead of building new lambdas.
 */
package com.drabeto.app.ui.setting;

public abstract class SettingComposableSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambdaWrapper logoutButton = new androidx.compose.runtime.internal.ComposableLambdaWrapper(SettingsButtonContent.LOGOUT_BUTTON, 809905253, false);
    public static final androidx.compose.runtime.internal.ComposableLambdaWrapper cancelButton = new androidx.compose.runtime.internal.ComposableLambdaWrapper(SettingsButtonContent.CANCEL_BUTTON, 1185770958, false);
    /**
     * Wraps SettingIconContent, so the switch icon is re-chosen from the user's auto-connect flag
     * each time it composes.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaWrapper autoConnectIcon = new androidx.compose.runtime.internal.ComposableLambdaWrapper(SettingIconContent.INSTANCE, -1657126565, false);
    public static final androidx.compose.runtime.internal.ComposableLambdaWrapper logoutButtonSmall = new androidx.compose.runtime.internal.ComposableLambdaWrapper(SettingsButtonContent.LOGOUT_BUTTON_SMALL, -648823074, false);
}
