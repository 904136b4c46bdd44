package com.drabeto.app.repo

import kotlinx.coroutines.flow.flow
import util.ExceptionMapper

/**
 * uuid and verifyCode are both Strings, so keep their order matching dataSource.
 */
internal fun ServerRepository.sendResetEmailCode(
    orgCode: String,
    loginName: String,
    uuid: String,
    verifyCode: String
) = flow {
    try {
        emit(dataSource.sendResetEmailCode(orgCode, loginName, uuid, verifyCode))
    } catch (e: Exception) {
        e.printStackTrace()
        emit(ExceptionMapper.map(e))
    }
}
