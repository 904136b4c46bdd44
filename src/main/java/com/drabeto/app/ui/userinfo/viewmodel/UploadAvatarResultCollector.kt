/*
 * Reacts to the avatar upload result. A Success starts a fresh user-info fetch handled by
 * RefreshUserInfoCollector, and any other result picks the failure message. Either way a
 * one-second tip dialog is shown and activityRef is dropped.
 */
package com.drabeto.app.ui.userinfo.viewmodel

import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.drabeto.app.StringResources
import com.drabeto.common.network.ErrorResult
import com.drabeto.common.network.NetworkBase
import com.drabeto.common.network.Success
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.viewModelScope

/**
 * 上传头像结果收集器
 *
 * 收集上传结果，成功则刷新用户信息，失败则显示错误提示，最后清空 Activity 引用
 */
class UploadAvatarResultCollector(
    private val viewModel: UserinfoViewModel,
) : suspend (NetworkBase) -> Unit {
    override suspend fun invoke(result: NetworkBase) {
        val (tipsResId, tipsType) = when (result) {
            is Success<*> -> {
                val userInfoFlow = viewModel.loginRepository.getUserInfo()
                // The refresh is launched in viewModelScope rather than awaited, so the success
                // tip appears before the new avatar reaches state.
                userInfoFlow.onEach(RefreshUserInfoCollector(viewModel)).launchIn(viewModel.viewModelScope)
                Pair(StringResources.app_upload_success, WaitDialog.TYPE.SUCCESS)
            }

            else -> Pair(StringResources.app_upload_fail, WaitDialog.TYPE.ERROR) // ErrorResult
        }
        TipDialog.show(tipsResId, tipsType, 1000L)
        viewModel.activityRef = null
    }
}
