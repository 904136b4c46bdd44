package com.drabeto.app.repo

import kotlinx.coroutines.flow.flow
import util.ExceptionMapper

/**
 * Empty content is not rejected here, and dataSource receives it unchanged.
 */
internal fun ServerRepository.submitFeedback(content: String) = flow {
    try {
        emit(dataSource.submitFeedback(content))
    } catch (e: Exception) {
        e.printStackTrace()
        emit(ExceptionMapper.map(e))
    }
}
