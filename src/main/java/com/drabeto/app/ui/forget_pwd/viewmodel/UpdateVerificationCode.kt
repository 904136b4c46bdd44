/*
 * ForgetPwdIntent subclass that carries a new verification code value.
 */
package com.drabeto.app.ui.forget_pwd.viewmodel

data class UpdateVerificationCode(val verificationCode: String) : ForgetPwdIntent()
