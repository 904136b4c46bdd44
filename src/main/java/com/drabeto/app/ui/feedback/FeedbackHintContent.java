package com.drabeto.app.ui.feedback;

import D3.e_2;

import androidx.compose.foundation.layout.Q_2;
import androidx.compose.material3.I_2;
import androidx.compose.runtime.i;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.graphics.E_2;
import androidx.compose.ui.l_2;

import app.resources.StringResources;

import s3.t_2;

public final class FeedbackHintContent implements e_2 {
    /**
     * Holds no fields, so one shared instance serves every composition and the FeedbackComposables
     * wrapper.
     */
    public static final FeedbackHintContent INSTANCE = new FeedbackHintContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        i i2 = (i) composerArg;
        n_2 n_2Var;
        if ((((Number) changedArg).intValue() & 11) == 2 && (n_2Var = (n_2) i2).D()) {
            n_2Var.R();
        } else {
            String hint = d4.d_2.O(i2, StringResources.login_input_hint);
            long l10 = K.d_2.D(14);
            long l11 = E_2.d(4291612886L);
            // The hint fills the full width through Q_2.c with fraction 1.0f, and uses the fixed
            // colour and size values built just above.
            I_2.a(hint, Q_2.c(l_2.c, 1.0f), l11, l10, null, null, null, 0l, null, null, 0l, 0, false, 1, 0, null, null, i2, 3504, 3072, 122864);
        }
        return t_2.a;
    }
}
