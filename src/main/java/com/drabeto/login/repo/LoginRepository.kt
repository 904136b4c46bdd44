package com.drabeto.login.repo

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
            val response: NetworkBase = try {
                dataSource.getLoginEmailCode(loginRequestDto)
            } catch (e: Exception) {
                // A data source exception is mapped to an ErrorResult and emitted, so collectors
                // get failures as a NetworkBase value instead of through the flow's error path.
                // The emit stays outside the try, so a collector's own exception is not caught
                // here. The other methods handle failures the same way.
                e.printStackTrace()
                ExceptionMapper.map(e)
            }
            emit(response)
        }
    }


    fun getUserInfo(): Flow<NetworkBase> {
        return flow {
            val response: NetworkBase = try {
                dataSource.getUserInfo()
            } catch (e: Exception) {
                e.printStackTrace()
                ExceptionMapper.map(e)
            }
            emit(response)
        }
    }

    fun login(loginRequestDto: LoginRequestDto): Flow<NetworkBase> {
        return flow {
            val response: NetworkBase = try {
                dataSource.login(loginRequestDto)
            } catch (e: Exception) {
                e.printStackTrace()
                ExceptionMapper.map(e)
            }
            emit(response)
        }
    }

    fun loginByAD(loginRequestDto: LoginRequestDto): Flow<NetworkBase> {
        return flow {
            val response: NetworkBase = try {
                dataSource.loginByAD(loginRequestDto)
            } catch (e: Exception) {
                e.printStackTrace()
                ExceptionMapper.map(e)
            }
            emit(response)
        }
    }

    fun logout(): Flow<NetworkBase> {
        return flow {
            val response: NetworkBase = try {
                dataSource.logout()
            } catch (e: Exception) {
                e.printStackTrace()
                ExceptionMapper.map(e)
            }
            emit(response)
        }
    }
}
