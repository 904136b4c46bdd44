package com.drabeto.app.ui.modify_pwd.viewmodel;

import com.drabeto.common.mvi.UiIntent;

/**
 * Base type for modify-password screen events; the field edits are UpdateOldPwd, UpdateNewPwd and
 * UpdateConfirmNewPwd. ModifySuccess is sent by the view once the change has succeeded.
 */
public abstract class ModifyPwdEvent implements UiIntent {
    public static final ModifyPwdEvent Submit = new ModifyPwdEvent() {};
    public static final ModifyPwdEvent ModifySuccess = new ModifyPwdEvent() {};
}
