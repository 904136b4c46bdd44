/*
 * Carries the new-password text; handling stores it, recomputes enableSubmit and sets the rule
 * error.
 */
package com.drabeto.app.ui.modify_pwd.viewmodel

data class UpdateNewPwd(val pwd: String) : ModifyPwdEvent()
