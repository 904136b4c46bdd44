package com.drabeto.app.ui.main.viewmodel

import app.dto.ApplicationModel

/**
 * Events from UI
 */

data class OpenAppEvent(val applicationModel: ApplicationModel) : MainEvent()
