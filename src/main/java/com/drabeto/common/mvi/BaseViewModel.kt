package com.drabeto.common.mvi

import A1.i
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import c2.m_2
import d2.a_2
import e2.d_2
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * createInitialState runs while this base class is being constructed, before subclass properties
 * are set, so it must not read them.
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * Weak so this view model never keeps a closed dialog alive; only the most recently shown
     * dialog is tracked.
     */
    private var dialogRef: WeakReference<m_2>? = null

    // --- 状态 ---
    private val _state = mutableStateOf(createInitialState())
    val state: State<UiState> = _state

    // --- 事件 ---
    private val _events = MutableSharedFlow<UiIntent>()

    // --- 副作用 ---
    private val _effects = MutableSharedFlow<UiEffect>()
    val effects by lazy { _effects.asSharedFlow() }

    init {
        // Intents are handled one at a time, in order, on viewModelScope, and collection stops
        // when the view model is cleared.
        viewModelScope.launch {
            _events.collect { intent ->
                handleEvent(intent)
            }
        }
    }

    abstract fun handleEvent(intent: UiIntent)
    abstract fun createInitialState(): UiState


    // 用于UI发送事件的公共方法
    fun sendEvent(event: UiIntent) {
        // emit suspends until the collector takes the intent, so it runs in a coroutine and
        // sendEvent returns at once.
        viewModelScope.launch { _events.emit(event) }
    }

    // 保护方法，封装副作用
    protected fun showDialog(messageResId: Int) {
        // 关闭上一个对话框
        dialogRef?.get()?.let {
            d_2.y(i(11, it))
        }

        // 创建一个新的对话框
        val dialog = m_2()
        dialog.v = dialog
        dialog.x = 0
        dialog.y = 0
        dialog.A = -1.0f
        val style = g2.a_2()
        style.c = true
        dialog.D = style
        dialog.E = intArrayOf(-1, -1, -1, -1)
        dialog.G = false
        // When a_2.a() is null, the error is reported and the dialog is still shown with a null
        // message.
        dialog.C = if (a_2.a() == null) {
            d_2.f("DialogX 未初始化(E6)。\n请检查是否在启动对话框前进行初始化操作，使用以下代码进行初始化：\nDialogX.init(context);" +
                    "\n\n另外建议您前往查看 DialogX 的文档进行使用：https://github.com/kongzue/DialogX")
            null
        } else {
            dialog.n().getString(messageResId)
        }
        dialog.D()

        dialogRef = WeakReference(dialog)
    }

    // 保护方法，封装副作用
    protected fun showDialog(messageText: String) {
        // 关闭上一个对话框
        dialogRef?.get()?.let {
            d_2.y(i(11, it))
        }


        // 创建一个新的对话框
        val dialog = m_2()
        dialog.v = dialog
        dialog.x = 0
        dialog.y = 0
        dialog.A = -1.0f
        val style = g2.a_2()
        style.c = true
        dialog.D = style
        dialog.E = intArrayOf(-1, -1, -1, -1)
        dialog.G = false
        dialog.C = messageText
        dialog.D()

        dialogRef = WeakReference(dialog)
    }
}
