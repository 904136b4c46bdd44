package com.drabeto.app.repo

import com.drabeto.app.repo.datasource.ServerDatasource
import util.ExceptionMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 服务器指令相关的仓库
 */
class ServerRepository(@JvmField val dataSource: ServerDatasource){

    /**
     * Each method returns a cold flow that emits once: either the data-source result or the mapped
     * exception. Collectors must therefore check the type of the emitted value.
     */
    fun resetPasswordBeforeLogin(
        orgCode: String,
        loginName: String,
        emailVerifyCode: String,
        newPassword: String?
    ): Flow<Any> = flow {
        try {
            emit(dataSource.resetPasswordBeforeLogin(orgCode, loginName, emailVerifyCode, newPassword))
        } catch (e: Exception) {
            emit(ExceptionMapper.map(e))
        }
    }
    
    fun sendResetEmailCode(
        orgCode: String,
        loginName: String,
        uuid: String,
        verifyCode: String
    ): Flow<Any> = flow {
        try {
            emit(dataSource.sendResetEmailCode(orgCode, loginName, uuid, verifyCode))
        } catch (e: Exception) {
            emit(ExceptionMapper.map(e))
        }
    }
    
    fun getCaptcha(): Flow<Any> = flow {
        try {
            emit(dataSource.getCaptcha())
        } catch (e: Exception) {
            emit(ExceptionMapper.map(e))
        }
    }
    
    fun getPolicyList(type: String?): Flow<Any> = flow {
        try {
            emit(dataSource.getPolicyList(type))
        } catch (e: Exception) {
            emit(ExceptionMapper.map(e))
        }
    }
    
    fun getServerList(): Flow<Any> = flow {
        try {
            emit(dataSource.getServerList())
        } catch (e: Exception) {
            emit(ExceptionMapper.map(e))
        }
    }
    
    fun getAppList(): Flow<Any> = flow {
        try {
            emit(dataSource.getAppList())
        } catch (e: Exception) {
            emit(ExceptionMapper.map(e))
        }
    }


    /**
     * checkUpdate and getUpdate also print the stack trace before mapping the exception.
     */
    fun checkUpdate(): Flow<Any> = flow {
        try {
            val result = dataSource.checkUpdate()
            emit(result)
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ExceptionMapper.map(e))
        }
    }

    fun getUpdate(): Flow<Any> = flow {
        try {
            val result = dataSource.getUpdate()
            emit(result)
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ExceptionMapper.map(e))

        }
    }


    fun submitFeedback(content: String): Flow<Any> = flow {
        try {
            emit(dataSource.submitFeedback(content))
        } catch (e: Exception) {
            emit(ExceptionMapper.map(e))
        }
    }

    fun getCAByNode(nodeId: String, caName: String?, caType: String?): Flow<Any> = flow {
        try {
            emit(dataSource.getCaByNode(nodeId, caName, caType))
        } catch (e: Exception) {
            emit(ExceptionMapper.map(e))
        }
    }
    
    /**
     * status is forwarded with no range check here.
     */
    fun updateUserInfo(status: Int): Flow<Any> = flow {
        try {
            emit(dataSource.updateUserInfo(status))
        } catch (e: Exception) {
            emit(ExceptionMapper.map(e))
        }
    }


    /**
     * Both arguments may be null and are forwarded unchanged.
     */
    fun resetPasswordAfterLogin(newPassword: String?, verifyCode: String?): Flow<Any> = flow {
        try {
            emit(dataSource.resetPasswordAfterLogin(newPassword, verifyCode))
        } catch (e: Exception) {
            emit(ExceptionMapper.map(e))
        }
    }

}
