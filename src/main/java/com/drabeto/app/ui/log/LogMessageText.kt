/*
 * Draws ColoredMessageText with the captured color and message. It ignores the flags argument and
 * instead sends the captured changed value, with its lowest bit set, through updateChangedFlags.
 */
package com.drabeto.app.ui.log

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import input.ColoredMessageText

class LogMessageText(private val changed: Int, private val color: Long, private val message: String) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        ColoredMessageText(
            color,
            message,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
