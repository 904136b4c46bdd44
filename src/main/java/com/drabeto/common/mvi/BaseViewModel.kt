/*
 * Base for screen view models that hold one Compose state value and route UI intents through a
 * shared flow. sendEvent and its aliases emit each intent from a new coroutine. A collector,
 * started when the view model is built, passes each intent to handleEvent. Messages appear as a
 * pop-up tip that replaces the previous one.
 */
package com.drabeto.common.mvi

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.util.TextInfo
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel<S : UiState, I : UiIntent>(application: Application? = null) : ViewModel() {

    /**
     * Holds only the latest tip, weakly, so the view model does not keep it alive after it closes.
     */
    private var dialogRef: WeakReference<PopTip>? = null

    // --- 状态 ---
    private val _state = mutableStateOf(createInitialState())
    val state: MutableState<S> = _state
    val uiState: MutableState<S> get() = state

    // --- 事件 ---
    private val _events = MutableSharedFlow<I>()

    // --- 副作用 ---
    private val _effects = MutableSharedFlow<UiEffect>()
    val effects by lazy { _effects.asSharedFlow() }

    init {
        viewModelScope.launch {
            // The flow has no buffer or replay, so each emit waits until this collector takes it.
            // handleEvent then runs for one intent at a time.
            _events.collect { intent ->
                handleEvent(intent)
            }
        }
    }

    abstract fun handleEvent(intent: I)
    /**
     * Called while this base class is being constructed, before subclass properties are set, so
     * the result must not read them.
     */
    abstract fun createInitialState(): S


    // 用于UI发送事件的公共方法
    fun sendEvent(event: I) {
        // Emitting in a new coroutine keeps the caller from waiting on the collector.
        viewModelScope.launch { _events.emit(event) }
    }

    // The screens' other names for sendEvent.
    fun onEvent(event: I) = sendEvent(event)
    fun dispatch(event: I) = sendEvent(event)
    fun emit(event: I) = sendEvent(event)

    fun showDialogRes(messageResId: Int) = showDialog(messageResId)
    fun showDialogText(messageText: String) = showDialog(messageText)

    // 保护方法，封装副作用
    protected fun showDialog(messageResId: Int) {
        // 关闭上一个对话框
        dialogRef?.get()?.dismiss()

        // 创建一个新的对话框
        val dialog = PopTip.build().setMessageTextInfo(TextInfo().setBold(true))
        dialog.setMessage(messageResId)
        dialog.show()

        dialogRef = WeakReference(dialog)
    }

    // 保护方法，封装副作用
    protected fun showDialog(messageText: String) {
        // 关闭上一个对话框
        dialogRef?.get()?.dismiss()

        // 创建一个新的对话框
        val dialog = PopTip.build().setMessageTextInfo(TextInfo().setBold(true))
        dialog.setMessage(messageText)
        dialog.show()

        dialogRef = WeakReference(dialog)
    }
}
