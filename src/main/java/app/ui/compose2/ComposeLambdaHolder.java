package app.ui.compose2;

/**
 * Both wrappers are built once when the class loads and then reused. Each pairs a shared content
 * instance with its own fixed integer key.
 */
public abstract class ComposeLambdaHolder {
    public static final androidx.compose.runtime.internal.a_2 settingsIconLambda;
    public static final androidx.compose.runtime.internal.a_2 avatarLambda;

    static {
        ComposeIconAvatarContent content = ComposeIconAvatarContent.settingsIconContent;
        settingsIconLambda = new androidx.compose.runtime.internal.a_2(content, 1519325095, false);
        ComposeIconAvatarContent content2 = ComposeIconAvatarContent.avatarContent;
        avatarLambda = new androidx.compose.runtime.internal.a_2(content2, 732086915, false);
    }
}
