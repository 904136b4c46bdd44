/*
 * Turns a raw click value into an event for onEvent: kind 0 wraps a String in LogDetailEvent, and
 * any other kind wraps an Int in SelectNode.
 */
package com.drabeto.app.ui.log

import com.drabeto.app.ui.main.viewmodel.LogDetailEvent
import com.drabeto.app.ui.nodelist.viewmodel.SelectNode

class LogClickMapper(
    private val kind: Int,
    private val onEvent: (Any) -> Unit
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        when (kind) {
            0 -> onEvent(LogDetailEvent(it as String))
            else -> onEvent(SelectNode((it as Number).toInt()))
        }
    }
}
