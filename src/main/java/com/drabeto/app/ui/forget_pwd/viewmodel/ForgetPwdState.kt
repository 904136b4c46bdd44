package com.drabeto.app.ui.forget_pwd.viewmodel

import com.drabeto.common.mvi.UiState

/**
 * 忘记密码页面 UI 状态
 */
data class ForgetPwdState(
    /** 是否正在加载 */
    val isLoading: Boolean,
    /** 加载提示文字 */
    val loadingTips: String,
    /** 组织代码 / 企业代码 */
    val orgCode: String,
    /** 用户账号 */
    val account: String,
    /** 图片验证码（用户输入） */
    val verificationCode: String,
    /** 邮箱验证码（用户输入） */
    val emailCode: String,
    /** 验证码图片 Base64 */
    val vCodeBase64: String,
    /** 验证码 UUID */
    val captchaUUID: String,
    /** 发送邮箱验证码按钮文本 */
    val sendEmailCodeDesc: String,
    /** 是否可以点击发送邮箱验证码 */
    val enableSendEmailCode: Boolean,
    /** 新密码 */
    val newPwd: String,
    /** 确认新密码 */
    val confirmPwd: String,
    /** 是否可以提交 */
    val enableSubmit: Boolean,
    /** 重置密码是否成功 */
    val resetSuccess: Boolean,
    /** 密码校验错误描述 */
    val pwdErrorDescription: String,
) : UiState
