/*
 * Login screen intents: the agreement and remember-password toggles carry a Boolean, and the three
 * taps are objects; LoginType names normal and domain login.
 */
package com.drabeto.login.ui.viewmodel

import com.drabeto.common.mvi.UiIntent

sealed class LoginAction : UiIntent

enum class LoginType { Normal, Domain }

data class SubmitAgreementEvent(val agreed: Boolean) : LoginAction()

data class SetRememberPasswordEvent(val remember: Boolean) : LoginAction()

data object LoginClickEvent : LoginAction()

data object ForgotPasswordEvent : LoginAction()

data object OpenPrivacyEvent : LoginAction()
