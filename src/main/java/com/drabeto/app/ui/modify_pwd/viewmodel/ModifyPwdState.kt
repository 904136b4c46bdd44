/*
 * Immutable snapshot of the password-change screen, which the view model replaces with copy on
 * every change.
 */
package com.drabeto.app.ui.modify_pwd.viewmodel

import com.drabeto.common.mvi.UiState

data class ModifyPwdState(
    val isLoading: Boolean,
    val loadingTips: String,
    val oldPwd: String,
    val newPwd: String,
    val confirmNewPwd: String,
    val enableSubmit: Boolean,
    val modifySuccess: Boolean,
    val pwdErrorDescription: String,
) : UiState
