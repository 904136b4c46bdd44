package com.drabeto.app.ui.log;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.drabeto.app.repo.datasource.ContentLambda;
import com.drabeto.app.ui.main.viewmodel.MainState;

import D3.c_2;
import D3.e_2;

import s3.t_2;

public final class LogListContent implements e_2 {
    public final c_2 callback;
    public final LazyListState listState;
    public final MainState viewModel;

    public LogListContent(LazyListState lazyListState, MainState mainState, c_2 callback) {
        this.listState = lazyListState;
        this.viewModel = mainState;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // Masking with 11 (0b1011) and getting 2 means no argument changed, so a skipping composer
        // can jump past the list.
        if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            FillElement fillElement = SizeKt.c;
            ContentLambda contentLambda = new ContentLambda(this.viewModel, 2, this.callback);
            // The trailing 252 (0b11111100) flags arguments 2 to 7, the null/false ones, as
            // defaults; 6 is the changed mask.
            LazyDslKt.LazyColumn(fillElement, this.listState, null, false, null, null, null, false, contentLambda, composer, 6, 252);
        }
        return t_2.a;
    }
}
