package com.drabeto.app.ui.userinfo.viewmodel

import androidx.lifecycle.viewModelScope
import com.kongzue.dialogx.dialogs.WaitDialog
import com.luck.picture.lib.entity.LocalMedia
import com.drabeto.app.StringResources
import com.drabeto.app.repo.uploadAvatar
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import java.io.File
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 上传头像任务
 *
 * 1. 显示加载提示
 * 2. 压缩图片文件
 * 3. 调用仓库上传头像
 * 4. 监听上传结果
 *
 * @param media 选中的图片媒体文件
 */
class UploadAvatarTask(
    private val viewModel: UserinfoViewModel,
    private val media: LocalMedia,
) {
    suspend operator fun invoke() {
        // The wait dialog goes on the picking Activity while it lives, else on the top one. The
        // upload proceeds either way.
        val activity = viewModel.activityRef?.get()
        if (activity != null) {
            val messageResId = StringResources.app_processing
            WaitDialog.show(activity, messageResId)
        } else {
            val messageResId = StringResources.app_processing
            WaitDialog.show(messageResId)
        }
        // Compression runs before the upload, so the repository receives the compressed copy's
        // path, not media.realPath.
        val compressedFile = Compressor.compress(
            viewModel.application,
            File(media.realPath),
        ) {
            default()
        }
        val path = compressedFile.absolutePath
        val uploadFlow = viewModel.userRepository.uploadAvatar(path)
        // Results are collected in viewModelScope, and invoke returns without waiting for the
        // upload to finish.
        uploadFlow.onEach(UploadAvatarResultCollector(viewModel)).launchIn(viewModel.viewModelScope)
    }
}
