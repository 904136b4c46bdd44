/*
 * Login action carrying a new value for the dn field.
 */
package com.drabeto.login.ui.viewmodel

data class UpdateDn(val dn: String) : LoginAction()
