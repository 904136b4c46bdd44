/*
 * Drives the avatar part of the user-info screen. Intents either toggle the bottom sheet in state
 * or open PictureSelector for the gallery or camera, with picks delivered to resultListener.
 * activityRef is set before each picker opens. The upload code later reads it to place its wait
 * dialog and clears it once the upload result arrives.
 */
package com.drabeto.app.ui.userinfo.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import app.ui.support.UiSupport
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.drabeto.app.repo.UserinfoRepository
import com.drabeto.app.ui.userinfo.CoilImageEngine
import com.drabeto.common.mvi.BaseViewModel
import com.drabeto.login.repo.LoginRepository
import java.lang.ref.WeakReference

/**
 * 用户信息页面 ViewModel
 *
 * 继承自 [com.drabeto.common.mvi.BaseViewModel]，使用 MVI 架构管理状态。
 *
 * ## 核心功能：
 * - 从相册选择头像
 * - 拍摄头像照片
 * - 上传头像到服务器
 * - 显示底部弹窗
 *
 */
class UserinfoViewModel(
    val application: Application,
    val userRepository: UserinfoRepository,
    val loginRepository: LoginRepository
) : BaseViewModel<UserinfoState, UserInfoIntent>() {
    /**
     * 关联的 Activity 弱引用
     *
     * 用于启动 PictureSelector 选择图片。
     * 使用弱引用避免内存泄漏。
     */
    var activityRef: WeakReference<Activity?>? = null

    /**
     * 头像选择结果回调监听器
     *
     * 当用户从相册选择或拍摄图片后，由 PictureSelector 回调。
     *
     * @see AvatarResultListener
     */
    val resultListener = AvatarResultListener(this)

    /**
     * 创建初始 UI 状态
     *
     * 初始状态：
     * - isLoading = false
     * - loadingTips = ""
     * - showBottomSheet = false
     * - userAvatar = null
     */
    override fun createInitialState(): UserinfoState {
        // userAvatar stays null until RefreshUserInfoCollector copies a picture in after a
        // successful upload.
        return UserinfoState(false, "", false, null)
    }

    /**
     * 处理用户意图
     *
     * @param event 用户意图
     *
     * 处理逻辑：
     * 1. [UserInfoShowBottomSheet]：设置底部弹窗显示状态
     * 2. [UserInfoSelectFromAlbum]：打开相册选择头像
     * 3. [UserInfoTakePhoto]：打开相机拍摄头像
     */
    override fun handleEvent(event: UserInfoIntent) {
        when (event) {

            is UserInfoShowBottomSheet -> {
                // The whole state is replaced with a copy, keeping the other fields, so observers
                // of state receive a new value.
                state.value =
                    state.value.copy(showBottomSheet = event.show)
            }

            UserInfoSelectFromAlbum -> {
                // The Activity is held weakly so the upload can show its wait dialog there without
                // keeping it alive. If findActiveActivity returns null, null is passed to
                // PictureSelector.create.
                activityRef = WeakReference(UiSupport.findActiveActivity())
                PictureSelector.create(activityRef?.get() as Context?)
                    .openGallery(SelectMimeType.TYPE_IMAGE)
                    .setImageEngine(CoilImageEngine())
                    .isPreviewImage(true)
                    .isDisplayCamera(true)
                    .setMaxSelectNum(1)
                    .forResult(resultListener)
            }

            UserInfoTakePhoto -> {
                activityRef = WeakReference(UiSupport.findActiveActivity())
                // Camera mode returns through forResultActivity instead of forResult but shares
                // the same listener.
                PictureSelector.create(activityRef?.get() as Context?)
                    .openCamera(SelectMimeType.ofImage())
                    .forResultActivity(resultListener)
            }
        }
    }
}
