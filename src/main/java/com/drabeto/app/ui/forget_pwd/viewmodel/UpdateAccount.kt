/*
 * ForgetPwdIntent subclass that carries a new account value.
 */
package com.drabeto.app.ui.forget_pwd.viewmodel

data class UpdateAccount(val account: String) : ForgetPwdIntent()
