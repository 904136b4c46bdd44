/*
 * Supplies two Compose content bodies through one Function2, picked by kind: kind 0 draws the
 * settings icon and any other kind draws the user's avatar. invoke takes the Composer and a
 * changed-flags number, skips when the flags and the composer allow it, and otherwise emits its
 * content. The avatar loads the picture URL from the app config through coil and falls back to the
 * local avatar drawable.
 */
package app.ui.compose;

import app.model.UserInfoDto;
import app.model.UserModel;
import app.ui.support.UiSupport;
import com.drabeto.app.R;
import com.drabeto.common.AppManager;

import androidx.compose.foundation.layout.Sizes;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.PackedColors;
import androidx.compose.ui.layout.ContentScale;

import coil3.compose.AsyncImagePainters;
import coil3.request.ImageRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeIconAvatarContent implements Function2<Object, Object, Object> {
    /**
     * Shared singletons that ComposeLambdaHolder wraps as composable lambdas.
     */
    public static final ComposeIconAvatarContent settingsIconContent = new ComposeIconAvatarContent(0);
    public static final ComposeIconAvatarContent avatarContent = new ComposeIconAvatarContent(1);
    /**
     * 0 selects the settings icon; every other value selects the avatar branch.
     */
    public final int kind;

    public ComposeIconAvatarContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The second argument carries the changed bitmask as a boxed number.
                int changed = ((Number) obj2).intValue();
                // Skip when nothing changed and the composer allows skipping
                if ((changed & 11) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return unit;
                    }
                }
                // Material3 Icon with the settings drawable, no content description and
                // Unspecified tint.
                androidx.compose.material3.IconCalls.Icon(com.drabeto.common.ui.compose.HandDrivenComposables.painterResource(composer, R.drawable.icon_settings), null, null, PackedColors.Unspecified, composer, 3128, 4);
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Number) obj2).intValue();
                // Same skip rule as the settings branch.
                if ((changed2 & 11) == 2) {
                    if (composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return unit;
                    }
                }
                ContentScale contentScale = ContentScale.Companion.getCrop();
                UserInfoDto config = AppManager.INSTANCE.getConfig();
                UserModel user;
                String avatarUrl;
                // A missing config, user or picture URL falls back to an empty string, so
                // rememberImageRequest never receives null.
                if (config == null || (user = config.getUser()) == null || (avatarUrl = user.getUserPic()) == null) {
                    avatarUrl = "";
                }
                ImageRequest request = UiSupport.rememberImageRequest(avatarUrl, composer2);
                // This painter and a second painterResource call for the same drawable both go to
                // rememberAsyncImagePainter along with the request.
                Painter avatarPainter = com.drabeto.common.ui.compose.HandDrivenComposables.painterResource(composer2, R.drawable.img_avatar);
                // The same contentScale goes to both the AsyncImagePainters.rememberAsyncImagePainter call and the outer call, and the
                // avatar is sized with 56 and clipped to a circle.
                androidx.compose.foundation.FoundationCalls.Image(AsyncImagePainters.rememberAsyncImagePainter(request, com.drabeto.common.ui.compose.HandDrivenComposables.painterResource(composer2, R.drawable.img_avatar), avatarPainter, contentScale, composer2), null, ClipKt.clip(Sizes.size(Modifier.Companion, 56), RoundedCornerShapeKt.getCircleShape()), null, contentScale, 0.0f, null, composer2, 24624, 104);
                return unit;
        }
    }
}
