/*
 * Marks the state as loading and shows the wait dialog with the login loading text.
 */
package com.drabeto.login.ui.viewmodel

import app.resources.StringResources
import com.kongzue.dialogx.dialogs.WaitDialog

internal fun LoginViewModel.showLoadingState() {
    state.value = state.value.copy(isLoading = true)
    WaitDialog.show(
        StringResources.login_loading
    )
}
