package com.drabeto.app.repo

import kotlinx.coroutines.flow.flow
import util.ExceptionMapper

/**
 * Each collection calls getCaptcha again, so re-collecting repeats the request.
 */
internal fun ServerRepository.getCaptcha() = flow {
    try {
        emit(dataSource.getCaptcha())
    } catch (e: Exception) {
        e.printStackTrace()
        emit(ExceptionMapper.map(e))
    }
}
