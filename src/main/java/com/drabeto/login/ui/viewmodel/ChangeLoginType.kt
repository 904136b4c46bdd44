/*
 * Login action carrying the login type the user switched to.
 */
package com.drabeto.login.ui.viewmodel

data class ChangeLoginType(val loginType: LoginType) : LoginAction()
