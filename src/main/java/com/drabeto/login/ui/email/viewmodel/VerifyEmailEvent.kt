/*
 * Intent type of the email-verification screen, carrying a Submit object.
 */
package com.drabeto.login.ui.email.viewmodel

import com.drabeto.common.mvi.UiIntent

sealed class VerifyEmailEvent : UiIntent {
    data object Submit : VerifyEmailEvent()
}
