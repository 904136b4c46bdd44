/*
 * Calls onTick with the seconds left each second, e.g. 3, 2, 1, then onFinish.
 */
package com.drabeto.app.ui.forget_pwd.viewmodel

import kotlinx.coroutines.delay

internal suspend fun startCountDown(totalSeconds: Int, onTick: (Int) -> Unit, onFinish: () -> Unit) {
    repeat(totalSeconds) { i ->
        onTick(totalSeconds - i)
        delay(1000)
    }
    onFinish()
}
