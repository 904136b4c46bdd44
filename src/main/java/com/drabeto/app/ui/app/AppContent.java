/*
 * Composable content lambda for the main screen: unless the composer can skip, it emits a
 * LazyColumn whose items come from an AppListContent built from the dark-theme flag, the MainState
 * and the onAction callback given at construction. The three fields are only passed through to
 * AppListContent and are never changed here.
 */
package com.drabeto.app.ui.app;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;

import com.drabeto.app.ui.main.viewmodel.MainState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AppContent implements Function2<Object, Object, Object> {
    public final boolean isDarkTheme;
    public final Function1 onAction;
    public final MainState state;

    public AppContent(boolean isDarkTheme, MainState state, Function1 onAction) {
        super();
        this.isDarkTheme = isDarkTheme;
        this.state = state;

        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // 0xb is 11, the same mask the other content lambdas use. When the masked bits equal 2 and
        // the composer is skipping, the list is skipped.
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Every optional LazyColumn argument is left as null or false, so only the
            // AppListContent lambda carries data into the list.
            LazyDslKt.LazyColumn(null,
                    null,
                    null,
                    false,
                    null, null, null,
                    false,
                    new AppListContent(this.isDarkTheme, this.state, this.onAction),
                    composer, 0, 0xFF);
        }
        // Unit is returned because the Function2 contract needs a value and composable content has
        // no result.
        return Unit.INSTANCE;
    }

}
