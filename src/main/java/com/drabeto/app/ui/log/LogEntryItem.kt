package com.drabeto.app.ui.log

import androidx.compose.runtime.Composer
import app.dto.LogInfo
import app.ui.support.UiSupport

class LogEntryItem(
    private val info: LogInfo,
    private val isFirst: Boolean,
    private val isLast: Boolean,
    private val onClick: (Any) -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    /**
     * The flags argument is ignored. LogItem gets the captured changed value with its lowest bit
     * forced on.
     */
    override fun invoke(composer: Composer, flags: Int) {
        UiSupport.LogItem(
            info,
            isFirst,
            isLast,
            onClick,
            composer,
            changed or 1
        )
    }
}
