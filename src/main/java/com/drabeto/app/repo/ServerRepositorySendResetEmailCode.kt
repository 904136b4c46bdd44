package com.drabeto.app.repo

import kotlinx.coroutines.flow.flow
import util.ExceptionMapper

/**
 * captchaUUID and verificationCode are both Strings, so keep their order matching dataSource.
 */
internal fun ServerRepository.sendResetEmailCode(
    orgCode: String,
    account: String,
    captchaUUID: String,
    verificationCode: String
) = flow {
    emit(try {
        dataSource.sendResetEmailCode(orgCode, account, captchaUUID, verificationCode)
    } catch (e: Exception) {
        e.printStackTrace()
        ExceptionMapper.map(e)
    })
}
