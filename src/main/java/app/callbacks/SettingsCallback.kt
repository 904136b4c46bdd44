package app.callbacks

import com.drabeto.app.ui.setting.viewmodel.SettingIntent

// The settings screen's event sink (the view model's dispatch).
typealias SettingsCallback = (SettingIntent) -> Unit
