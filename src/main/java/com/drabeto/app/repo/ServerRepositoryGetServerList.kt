/*
 * Emits one value per collection: the server list, or the printed exception after ExceptionMapper
 * has mapped it.
 */
package com.drabeto.app.repo

import kotlinx.coroutines.flow.flow
import util.ExceptionMapper

internal fun ServerRepository.getServerList() = flow {
    emit(try {
        dataSource.getServerList()
    } catch (e: Exception) {
        e.printStackTrace()
        ExceptionMapper.map(e)
    })
}
