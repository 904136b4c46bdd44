/*
 * ForgetPwdIntent subclass that carries a new password value.
 */
package com.drabeto.app.ui.forget_pwd.viewmodel

data class UpdateNewPwd(val pwd: String) : ForgetPwdIntent()
