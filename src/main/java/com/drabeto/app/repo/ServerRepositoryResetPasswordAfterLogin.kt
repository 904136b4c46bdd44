package com.drabeto.app.repo

import kotlinx.coroutines.flow.flow
import util.ExceptionMapper

/**
 * Both passwords go to dataSource as given, with no comparison made here.
 */
internal fun ServerRepository.resetPasswordAfterLogin(oldPwd: String, newPwd: String) = flow {
    try {
        emit(dataSource.resetPasswordAfterLogin(oldPwd, newPwd))
    } catch (e: Exception) {
        e.printStackTrace()
        emit(ExceptionMapper.map(e))
    }
}
