/*
 * Forwards orgCode, account, emailCode and newPwd in that order to
 * dataSource.resetPasswordBeforeLogin when collected, and emits its result; on any Exception it
 * emits the printed exception mapped by ExceptionMapper.
 */
package com.drabeto.app.repo

import kotlinx.coroutines.flow.flow
import util.ExceptionMapper

internal fun ServerRepository.resetPasswordBeforeLogin(
    orgCode: String,
    account: String,
    emailCode: String,
    newPwd: String
) = flow {
    emit(try {
        dataSource.resetPasswordBeforeLogin(orgCode, account, emailCode, newPwd)
    } catch (e: Exception) {
        e.printStackTrace()
        ExceptionMapper.map(e)
    })
}
