/*
 * Common base that makes every settings-screen intent a UiIntent.
 */
package com.drabeto.app.ui.setting.viewmodel;

import com.drabeto.common.mvi.UiIntent;

public abstract class SettingIntent implements UiIntent {
}
