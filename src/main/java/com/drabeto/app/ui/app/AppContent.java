package com.drabeto.app.ui.app;

import D3.e_2;

import androidx.compose.runtime.i;
import androidx.compose.runtime.n_2;

import com.drabeto.app.ui.main.viewmodel.MainState;

import s3.t_2;

public final class AppContent implements e_2 {
    public final boolean $isDarkTheme;
    public final D3.c_2 $onAction;
    public final MainState $viewModel;

    public AppContent(boolean isDarkTheme, MainState viewModel, D3.c_2 onAction) {
        super();
        this.$isDarkTheme = isDarkTheme;
        this.$viewModel = viewModel;

        this.$onAction = onAction;
    }

    @Override
    public final Object invoke(Object _composer, Object __changed) {
        i composer = (i) _composer;
        n_2 composerImpl;
        // 0xb is 11, the same mask the other content lambdas use. When the masked bits equal 2 and
        // D() is true, R() runs and no list is emitted.
        if ((((Number) __changed).intValue() & 0xb) == 2 && (composerImpl = (n_2) composer).D()) {
            composerImpl.R();
        } else {
            // The list body is a new AppListContent on each run, built from the current theme
            // flag, state and action callback.
            androidx.compose.foundation.lazy.b_2.a(null,
                    null,
                    null,
                    false,
                    null, null, null,
                    false,
                    new AppListContent(this.$isDarkTheme, this.$viewModel, this.$onAction),
                    composer, 0, 0xFF);
        }
        return t_2.a;
    }

}
