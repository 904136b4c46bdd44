/*
 * Emits one value when collected: dataSource.getCaptcha's result, or the exception after printing
 * it and mapping it through ExceptionMapper.
 */
package com.drabeto.app.repo

import kotlinx.coroutines.flow.flow
import util.ExceptionMapper

internal fun ServerRepository.getCaptcha() = flow {
    emit(try {
        dataSource.getCaptcha()
    } catch (e: Exception) {
        e.printStackTrace()
        ExceptionMapper.map(e)
    })
}
