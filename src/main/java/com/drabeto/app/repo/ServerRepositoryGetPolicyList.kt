/*
 * Emits the policy list for nodeId when collected; if an Exception is thrown, it is printed and
 * emitted through ExceptionMapper instead.
 */
package com.drabeto.app.repo

import kotlinx.coroutines.flow.flow
import util.ExceptionMapper

internal fun ServerRepository.getPolicy(nodeId: String) = flow {
    emit(try {
        dataSource.getPolicyList(nodeId)
    } catch (e: Exception) {
        e.printStackTrace()
        ExceptionMapper.map(e)
    })
}
