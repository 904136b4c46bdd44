/*
 * Holds the event that carries the user's typed email verification code.
 */
package com.drabeto.login.ui.email.viewmodel

data class UpdateEmailCode(val emailCode: String) : VerifyEmailEvent()
