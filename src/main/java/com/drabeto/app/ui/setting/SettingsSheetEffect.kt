package com.drabeto.app.ui.setting

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import com.drabeto.app.ui.setting.viewmodel.SettingsState

@OptIn(ExperimentalMaterialApi::class)
suspend fun animateSettingsSheet(
    state: SettingsState,
    sheetState: ModalBottomSheetState
) {
    // Both calls suspend until the sheet animation finishes, so this must run inside a coroutine.
    if (state.showBottomSheet) {
        // Opens to half height when the sheet supports it, otherwise fully expanded
        sheetState.show()
    } else {
        sheetState.hide()
    }
}
