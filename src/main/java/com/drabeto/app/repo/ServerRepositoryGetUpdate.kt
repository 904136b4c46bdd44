/*
 * Calls dataSource.getUpdate anew on every collection and emits either its result or the printed,
 * mapped exception.
 */
package com.drabeto.app.repo

import kotlinx.coroutines.flow.flow
import util.ExceptionMapper

internal fun ServerRepository.getUpdate() = flow {
    emit(try {
        dataSource.getUpdate()
    } catch (e: Exception) {
        e.printStackTrace()
        ExceptionMapper.map(e)
    })
}
