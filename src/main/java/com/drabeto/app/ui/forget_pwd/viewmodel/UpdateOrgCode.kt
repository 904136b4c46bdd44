/*
 * ForgetPwdIntent subclass that carries a new organization code value.
 */
package com.drabeto.app.ui.forget_pwd.viewmodel

data class UpdateOrgCode(val orgCode: String) : ForgetPwdIntent()
