/*
 * ForgetPwdIntent subclass that carries a new email code value.
 */
package com.drabeto.app.ui.forget_pwd.viewmodel

data class UpdateEmailCode(val emailCode: String) : ForgetPwdIntent()
