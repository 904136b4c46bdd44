/*
 * Carries the confirm-password text; handling stores it and recomputes enableSubmit.
 */
package com.drabeto.app.ui.modify_pwd.viewmodel

data class UpdateConfirmNewPwd(val pwd: String) : ModifyPwdEvent()
