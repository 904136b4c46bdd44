package com.drabeto.common.base.activity;

import com.drabeto.common.mvi.BaseViewModel;
import com.drabeto.common.mvi.UiIntent;
import com.drabeto.common.mvi.UiState;

import core.LazyValue;

public abstract class BaseViewModelActivity<T extends BaseViewModel, E extends UiIntent, S extends UiState, F> extends BaseComponentActivity {
    public abstract LazyValue createViewModel();

    public final T getUiState() {
        return (T) this.viewModel.getValue();
    }

    /**
     * Initialized during construction, so createViewModel runs before subclass fields are assigned
     * and must not read them.
     */
    public final LazyValue viewModel = createViewModel();
}
