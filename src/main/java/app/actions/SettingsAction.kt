package app.actions

import app.callbacks.SettingsCallback
import com.drabeto.app.ui.setting.viewmodel.CheckUpdateEvent
import com.drabeto.app.ui.setting.viewmodel.ModifyPasswordEvent
import com.drabeto.app.ui.setting.viewmodel.ShowBottomSheet
import com.drabeto.app.ui.setting.viewmodel.ToggleAutoConnectEvent

/**
 * The settings rows' click actions, by code: 9 auto-connect switch, 10 check for update,
 * 11 modify password, 12 the log-out card (opens the confirmation sheet).
 */
class SettingsAction(private val code: Int, private val callback: SettingsCallback) : () -> Unit {
    override fun invoke() {
        when (code) {
            9 -> callback(ToggleAutoConnectEvent)
            10 -> callback(CheckUpdateEvent)
            11 -> callback(ModifyPasswordEvent)
            else -> callback(ShowBottomSheet(true))
        }
    }
}
