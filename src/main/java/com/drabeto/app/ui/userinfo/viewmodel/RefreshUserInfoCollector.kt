/*
 * Handles each user-info fetch result. A Success carrying a non-null UserInfoDto is published to
 * AppManager.configState, and the user's picture is copied into the view model's avatar state.
 * Errors are ignored.
 */
package com.drabeto.app.ui.userinfo.viewmodel

import com.drabeto.common.AppManager
import com.drabeto.common.network.ErrorResult
import com.drabeto.common.network.NetworkBase
import com.drabeto.common.network.Success
import app.model.UserInfoDto

/**
 * 刷新用户信息收集器
 *
 * 收集用户信息刷新结果，更新状态中的用户头像
 */
class RefreshUserInfoCollector(
    private val viewModel: UserinfoViewModel,
) : suspend (NetworkBase) -> Unit {
    override suspend fun invoke(result: NetworkBase) {
        when (result) {
            is Success<*> -> {
                // A null payload passes this nullable cast and leaves both states unchanged.
                val userInfoDto = result.data as UserInfoDto?
                if (userInfoDto != null) {
                    AppManager.configState.value = userInfoDto
                    // If the user is null, userAvatar is cleared rather than keeping the old value.
                    viewModel.state.value = viewModel.state.value.copy(
                        userAvatar = userInfoDto.user?.userPic
                    )
                }
            }
            is ErrorResult -> { }
        }
    }
}
