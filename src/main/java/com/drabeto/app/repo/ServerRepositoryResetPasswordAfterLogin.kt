/*
 * Passes both password strings unchanged to dataSource.resetPasswordAfterLogin when collected; a
 * thrown Exception is printed, mapped and emitted as the single value.
 */
package com.drabeto.app.repo

import kotlinx.coroutines.flow.flow
import util.ExceptionMapper

internal fun ServerRepository.resetPasswordAfterLogin(pwdMd5: String, newPwdMd5: String) = flow {
    emit(try {
        dataSource.resetPasswordAfterLogin(pwdMd5, newPwdMd5)
    } catch (e: Exception) {
        e.printStackTrace()
        ExceptionMapper.map(e)
    })
}
