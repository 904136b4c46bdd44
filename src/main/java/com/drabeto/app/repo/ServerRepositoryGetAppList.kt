/*
 * Emits one value when collected: the application list fetched with the fixed arguments 1 and 20,
 * or the printed, mapped exception.
 */
package com.drabeto.app.repo

import kotlinx.coroutines.flow.flow
import util.ExceptionMapper

internal fun ServerRepository.getAppList() = flow {
    emit(try {
        dataSource.getApplicationList(1, 20)
    } catch (e: Exception) {
        e.printStackTrace()
        ExceptionMapper.map(e)
    })
}
