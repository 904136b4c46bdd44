package com.drabeto.app.ui.userinfo.viewmodel

import com.drabeto.common.mvi.UiState

/**
 * UI 状态数据模型
 *
 * @property isLoading 是否正在加载
 * @property loadingTips 加载提示文字
 * @property showBottomSheet 是否显示底部弹窗
 * @property userAvatar 当前用户头像
 */
data class UserinfoState(
    val isLoading: Boolean,
    val loadingTips: String,
    val showBottomSheet: Boolean,
    val userAvatar: String?,
) : UiState
