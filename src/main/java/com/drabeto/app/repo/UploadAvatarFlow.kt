/*
 * Wraps the data source's avatar upload in a one-value flow; any exception is printed and
 * converted by ExceptionMapper into the emitted result.
 */
package com.drabeto.app.repo

import util.ExceptionMapper
import com.drabeto.common.network.NetworkBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun UserinfoRepository.uploadAvatar(filePath: String): Flow<NetworkBase> = flow {
    emit(try {
        dataSource.uploadAvatar(filePath)
    } catch (e: Exception) {
        e.printStackTrace()
        ExceptionMapper.map(e)
    })
}
