/*
 * Composable body that draws the log list as a LazyColumn filling its parent, scrolled through the
 * given LazyListState. The rows come from a ContentLambda built with the MainState, the number 2
 * and the callback. This class only wires those three inputs into the column.
 */
package com.drabeto.app.ui.log;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.drabeto.app.repo.datasource.ContentLambda;
import com.drabeto.app.ui.main.viewmodel.MainState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LogListContent implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final LazyListState listState;
    public final MainState state;

    public LogListContent(LazyListState lazyListState, MainState mainState, Function1 callback) {
        this.listState = lazyListState;
        this.state = mainState;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skips work when the changed bits masked with 11 equal 2 and the composer allows
        // skipping. For example, changed 2 gives 2 & 11 = 2, so the composer jumps to the group
        // end, while changed 4 gives 0 and the list is built.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            ContentLambda contentLambda = new ContentLambda(this.state, 2, this.callback);
            LazyDslKt.LazyColumn(fillElement, this.listState, null, false, null, null, null, false, (Function1) contentLambda, composer, 6, 252);
        }
        return Unit.INSTANCE;
    }
}
