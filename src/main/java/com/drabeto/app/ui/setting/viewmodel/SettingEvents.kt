package com.drabeto.app.ui.setting.viewmodel

// The settings screen's intents besides ShowBottomSheet.
object CheckUpdateEvent : SettingIntent()
object LogoutEvent : SettingIntent()
object ModifyPasswordEvent : SettingIntent()
object ToggleAutoConnectEvent : SettingIntent()
