/*
 * Exposes one shared composable wrapper around FeedbackHintContent.INSTANCE, created once under a
 * fixed key.
 */
package com.drabeto.app.ui.feedback;

public abstract class FeedbackComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaWrapper hint =
            new androidx.compose.runtime.internal.ComposableLambdaWrapper(FeedbackHintContent.INSTANCE, -132477455, false);

}
