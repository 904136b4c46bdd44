package com.drabeto.login.repo

import com.drabeto.common.network.ErrorResult
import com.drabeto.common.network.NetworkBase
import com.drabeto.login.repo.datasource.LoginDatasource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import util.ExceptionMapper
import request.LoginRequestDto

/**
 * Every method returns a cold flow: the data source is called only when the flow is collected, and
 * again on each new collection.
 */
class LoginRepository(private val dataSource: LoginDatasource) {

    fun getLoginEmailCode(loginRequestDto: LoginRequestDto): Flow<NetworkBase> {
        return flow {
            try {
                val response: NetworkBase = dataSource.getLoginEmailCode(loginRequestDto)
                emit(response)
            } catch (e: Exception) {
                // A data source exception is mapped to an ErrorResult and emitted, so collectors
                // get failures as a NetworkBase value instead of through the flow's error path.
                // The other methods handle failures the same way.
                e.printStackTrace()
                val response: ErrorResult = ExceptionMapper.map(e)
                emit(response)
            }
        }
    }


    fun getUserInfo(): Flow<NetworkBase> {
        return flow {
            try {
                val response: NetworkBase = dataSource.getUserInfo()
                emit(response)
            } catch (e: Exception) {
                e.printStackTrace()
                val response: ErrorResult = ExceptionMapper.map(e)
                emit(response)
            }
        }
    }

    fun login(loginRequestDto: LoginRequestDto): Flow<NetworkBase> {
        return flow {
            try {
                val response: NetworkBase = dataSource.login(loginRequestDto)
                emit(response)
            } catch (e: Exception) {
                e.printStackTrace()
                val response: ErrorResult = ExceptionMapper.map(e)
                emit(response)
            }
        }
    }

    fun loginByAD(loginRequestDto: LoginRequestDto): Flow<NetworkBase> {
        return flow {
            try {
                val response: NetworkBase = dataSource.loginByAD(loginRequestDto)
                emit(response)
            } catch (e: Exception) {
                e.printStackTrace()
                val response: ErrorResult = ExceptionMapper.map(e)
                emit(response)
            }
        }
    }

    fun logout(): Flow<NetworkBase> {
        return flow {
            try {
                val response: NetworkBase = dataSource.logout()
                emit(response)
            } catch (e: Exception) {
                e.printStackTrace()
                val response: ErrorResult = ExceptionMapper.map(e)
                emit(response)
            }
        }
    }
}
