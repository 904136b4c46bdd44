/*
 * Submits content through dataSource.submitFeedback once per collection, and emits either the
 * result or the printed, mapped exception.
 */
package com.drabeto.app.repo

import kotlinx.coroutines.flow.flow
import util.ExceptionMapper

internal fun ServerRepository.submitFeedback(content: String) = flow {
    emit(try {
        dataSource.submitFeedback(content)
    } catch (e: Exception) {
        e.printStackTrace()
        ExceptionMapper.map(e)
    })
}
