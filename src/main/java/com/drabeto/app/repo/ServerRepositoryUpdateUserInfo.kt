/*
 * Sends isAutoConnect as given to dataSource.updateUserInfo when collected; the flow emits its
 * result or, on any Exception, the printed and mapped exception.
 */
package com.drabeto.app.repo

import kotlinx.coroutines.flow.flow
import util.ExceptionMapper

internal fun ServerRepository.updateUserInfo(isAutoConnect: Int) = flow {
    emit(try {
        dataSource.updateUserInfo(isAutoConnect)
    } catch (e: Exception) {
        e.printStackTrace()
        ExceptionMapper.map(e)
    })
}
