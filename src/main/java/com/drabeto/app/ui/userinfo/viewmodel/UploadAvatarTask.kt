package com.drabeto.app.ui.userinfo.viewmodel

import androidx.lifecycle.viewModelScope
import c2.j_2
import c2.t_2
import com.kongzue.dialogx.dialogs.WaitDialog
import com.luck.picture.lib.entity.LocalMedia
import com.drabeto.app.StringResources
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import java.io.File
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import e2.d_2
import d2.a_2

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
        // With no live Activity, the dialog lookup is skipped and only the static call below runs.
        // The upload still proceeds either way.
        val activity = viewModel.activityRef?.get()
        if (activity != null) {
            val currentToastContent = StringResources.app_processing
            val baseDialogX = d_2.q()
            val needToReOpen: Boolean
            // needToReOpen is true when the tracked dialog is missing, bound to another Activity,
            // or has h unset.
            if (baseDialogX == null || t_2.G(activity) == null) {
                val currentDialog = t_2.F
                needToReOpen = (
                        currentDialog == null || currentDialog.get() == null || ((t_2.F.get()) as t_2).l() == null || ((t_2.F.get()) as t_2).l() !== activity || !((t_2.F.get()) as t_2).h
                        )
            } else {
                needToReOpen = false
            }
            if (needToReOpen) {
                t_2.I()
            }
            val allDialogXInStack = d_2.p()
            var findDialog: t_2? = null
            // Picks the first dialog in the stack that is a t_2 with h set and bound to this same
            // Activity.
            for (dialog_x in allDialogXInStack) {
                if (dialog_x !is t_2) continue
                if (!dialog_x.h) continue
                if (dialog_x.l() == null || dialog_x.l() !== activity) {
                    continue
                }
                findDialog = dialog_x
                break
            }
            // 当前 Activity 没有可复用的等待框时新建一个
            if (findDialog == null) {
                findDialog = t_2.I()
            }
            val type = WaitDialog.TYPE.PROGRESSING
            // When a_2.a() is null, y is set to null instead of the processing text.
            findDialog.y = if (a_2.a() != null) {
                findDialog.n().getString(currentToastContent)
            } else {
                d_2.f("DialogX 未初始化(E6)。\n请检查是否在启动对话框前进行初始化操作，使用以下代码进行初始化：\nDialogX.init(context);\n" + "\n" + "另外建议您前往查看 DialogX 的文档进行使用：https://github.com/kongzue/DialogX")
                null
            }
            findDialog.N(type)
            findDialog.L()
            if (needToReOpen) {
                findDialog.a()
                activity.runOnUiThread(
                    j_2(findDialog, 1, activity)
                )
            }
        } else {
            val currentToastContent = StringResources.app_processing
            t_2.M(currentToastContent)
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
        val tasks = viewModel.userRepository.uploadAvatar(path)
        // Results are collected in viewModelScope, and invoke returns without waiting for the
        // upload to finish.
        tasks.onEach(UploadAvatarResultCollector(viewModel)).launchIn(viewModel.viewModelScope)
    }
}
