/*
 * Login action carrying the company code the user entered.
 */
package com.drabeto.login.ui.viewmodel

data class UpdateCompanyCode(val companyCode: String) : LoginAction()
