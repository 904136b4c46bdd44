package com.drabeto.app.repo

import com.drabeto.app.repo.datasource.ServerDatasource

/**
 * 服务器指令相关的仓库
 */
class ServerRepository(@JvmField val dataSource: ServerDatasource){
}
