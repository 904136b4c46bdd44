/*
 * Forwards nodeId, address and port unchanged to dataSource.getCAByNode each time the flow is
 * collected, and emits its result or the printed, mapped exception.
 */
package com.drabeto.app.repo

import kotlinx.coroutines.flow.flow
import util.ExceptionMapper

internal fun ServerRepository.getCaByNode(nodeId: String, address: String, port: String) = flow {
    emit(try {
        dataSource.getCAByNode(nodeId, address, port)
    } catch (e: Exception) {
        e.printStackTrace()
        ExceptionMapper.map(e)
    })
}
