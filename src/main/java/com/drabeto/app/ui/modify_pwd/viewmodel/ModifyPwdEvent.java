package com.drabeto.app.ui.modify_pwd.viewmodel;

import com.drabeto.common.mvi.UiIntent;

/**
 * Base type for modify-password screen events; declares no state or behaviour.
 */
public abstract class ModifyPwdEvent implements UiIntent {
}
