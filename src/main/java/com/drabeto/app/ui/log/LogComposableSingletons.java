/*
 * Holds three composable lambdas for the log list: the header, the empty state and the footer.
 * Each is built once from LogListItems.Companion and kept in a static field, so every caller
 * reuses the same instance.
 */
package com.drabeto.app.ui.log;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LogComposableSingletons {
    public static final ComposableLambda header = ComposableLambdaKt.composableLambdaInstance(-1365698017, false, LogListItems.Companion.getHeader());
    public static final ComposableLambda emptyState = ComposableLambdaKt.composableLambdaInstance(-1562193029, false, LogListItems.Companion.getEmptyState());
    public static final ComposableLambda footer = ComposableLambdaKt.composableLambdaInstance(978744082, false, LogListItems.Companion.getFooter());
}
