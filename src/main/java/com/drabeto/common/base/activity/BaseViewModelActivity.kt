package com.drabeto.common.base.activity

import com.drabeto.common.mvi.BaseViewModel
import com.drabeto.common.mvi.UiIntent
import com.drabeto.common.mvi.UiState

abstract class BaseViewModelActivity<T : BaseViewModel<S, E>, E : UiIntent, S : UiState, F> : BaseComponentActivity() {
    abstract fun provideViewModel(): Lazy<T>

    /**
     * Initialized during construction, so provideViewModel runs before subclass fields are
     * assigned and must not read them; the view model itself is created on first use.
     */
    val viewModel: Lazy<T> = provideViewModel()

    val uiState: T
        get() = viewModel.value
}
