/*
 * Wraps the two ComposeIconAvatarContent singletons as static composable lambdas, each under its
 * own fixed key, with false passed as the tracked flag.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdaHolder {
    public static final ComposableLambda settingsIconLambda;
    public static final ComposableLambda avatarLambda;

    static {
        settingsIconLambda = ComposableLambdaKt.composableLambdaInstance(1519325095, false, ComposeIconAvatarContent.settingsIconContent);
        avatarLambda = ComposableLambdaKt.composableLambdaInstance(732086915, false, ComposeIconAvatarContent.avatarContent);
    }
}
