/*
 * Common base that makes every user-info-screen intent a UiIntent.
 */
package com.drabeto.app.ui.userinfo.viewmodel;

import com.drabeto.common.mvi.UiIntent;

public abstract class UserInfoIntent implements UiIntent {
}
