package com.drabeto.app.ui.log;

import androidx.compose.runtime.internal.a_2;

/**
 * Static fields, so the header, empty-state and footer entries are each built only once per
 * process.
 */
public abstract class LogComposableSingletons {
    public static final a_2 lambda1 = new a_2(LogListItems.header, -1365698017, false);
    public static final a_2 lambda2 = new a_2(LogListItems.emptyState, -1562193029, false);
    public static final a_2 lambda3 = new a_2(LogListItems.footer, 978744082, false);
}
