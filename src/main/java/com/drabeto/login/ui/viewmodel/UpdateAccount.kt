/*
 * Login action carrying the account text the user entered.
 */
package com.drabeto.login.ui.viewmodel

data class UpdateAccount(val account: String) : LoginAction()
