/*
 * Emits one value when collected: dataSource.checkUpdate's result, or the exception after printing
 * it and mapping it through ExceptionMapper.
 */
package com.drabeto.app.repo

import kotlinx.coroutines.flow.flow
import util.ExceptionMapper

internal fun ServerRepository.checkUpdate() = flow {
    emit(try {
        dataSource.checkUpdate()
    } catch (e: Exception) {
        e.printStackTrace()
        ExceptionMapper.map(e)
    })
}
