/*
 * ForgetPwdIntent subclass that carries a new confirm-password value.
 */
package com.drabeto.app.ui.forget_pwd.viewmodel

data class UpdateConfirmPwd(val pwd: String) : ForgetPwdIntent()
