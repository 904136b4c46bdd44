package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;

/** Adapter: ComposableLambdaKt (e = rememberComposableLambda, tracked). */
public final class b_2 {
    private b_2() {
    }

    public static ComposableLambda e(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
