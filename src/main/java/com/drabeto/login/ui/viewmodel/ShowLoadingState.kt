package com.drabeto.login.ui.viewmodel

import dialog.LoadingHelper
import res.LoginRes

internal fun LoginViewModel.showLoadingState() {
    state.value = state.value.copy(isLoading = true)
    LoadingHelper.showLoading(
        LoginRes.string.login_loading
    )
}
