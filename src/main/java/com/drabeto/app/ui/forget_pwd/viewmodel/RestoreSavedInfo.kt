/*
 * Prefills the state's organization code and account from stored preferences.
 */
package com.drabeto.app.ui.forget_pwd.viewmodel

import com.blankj.utilcode.util.SPUtils

internal fun ForgetPwdViewModel.restoreSavedInfo() {
    val savedCompany = SPUtils.getInstance("").getString("SP_KEY_COMPANY_CODE", "")!!
    val savedAccount = SPUtils.getInstance("").getString("SP_KEY_ACCOUNT", "")!!
    // copy swaps only these two fields and keeps the rest of the state.
    uiState.value = uiState.value.copy(
        orgCode = savedCompany,
        account = savedAccount
    )
}
