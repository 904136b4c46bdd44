package androidx.compose.ui;

import androidx.compose.runtime.Composer;

/** Adapter: ComposedModifierKt (d = materializeModifier). */
public final class a_2 {
    private a_2() {
    }

    public static Modifier d(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
