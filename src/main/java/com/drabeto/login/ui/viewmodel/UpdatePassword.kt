/*
 * Login action carrying the password text the user entered.
 */
package com.drabeto.login.ui.viewmodel

data class UpdatePassword(val password: String) : LoginAction()
