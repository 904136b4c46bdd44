package com.drabeto.app.repo

import kotlinx.coroutines.flow.flow
import util.ExceptionMapper

/**
 * nodeId is not checked here, so an empty id still reaches dataSource.
 */
internal fun ServerRepository.getPolicy(nodeId: String) = flow {
    try {
        emit(dataSource.getPolicyList(nodeId))
    } catch (e: Exception) {
        e.printStackTrace()
        emit(ExceptionMapper.map(e))
    }
}
