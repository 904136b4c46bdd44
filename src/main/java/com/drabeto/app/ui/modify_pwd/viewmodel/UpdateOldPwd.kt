/*
 * Carries the old-password text; handling stores it and recomputes enableSubmit.
 */
package com.drabeto.app.ui.modify_pwd.viewmodel

data class UpdateOldPwd(val pwd: String) : ModifyPwdEvent()
