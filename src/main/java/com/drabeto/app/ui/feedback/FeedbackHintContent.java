/*
 * Draws the login input hint as full-width 14 sp text in one fixed colour, skipping when the
 * composer reports no change. It keeps no state, so one shared INSTANCE serves every caller,
 * including FeedbackComposables.hint.
 */
package com.drabeto.app.ui.feedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.TextCalls;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorsAndShapes;
import androidx.compose.ui.Modifier;

import app.resources.StringResources;

public final class FeedbackHintContent implements Function2<Object, Object, Object> {
    public static final FeedbackHintContent INSTANCE = new FeedbackHintContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The hint string is looked up through the composer on each run that is not skipped,
            // not cached in a field.
            String hint = composables.Resources.stringResource(composer, StringResources.login_input_hint);
            long fontSize = composables.TextUnits.sp(14);
            // The colour is built from one fixed packed value, so the hint colour does not follow
            // the theme.
            long color = ColorsAndShapes.color(4291612886L);
            // The hint fills the full width through fillMaxWidth with fraction 1.0f, and uses the fixed
            // colour and size values built just above.
            TextCalls.Text(hint, SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), color, fontSize, null, null, null, 0l, null, null, 0l, 0, false, 1, 0, null, null, composer, 3504, 3072, 122864);
        }
        return Unit.INSTANCE;
    }
}
