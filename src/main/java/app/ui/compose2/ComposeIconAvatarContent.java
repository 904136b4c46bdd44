package app.ui.compose2;

import app.model.UserInfoDto;
import app.model.UserModel;
import app.ui.support.UiSupport;
import com.drabeto.app.R;
import com.drabeto.common.AppManager;

import androidx.compose.foundation.layout.Q_2;
import androidx.compose.runtime.i;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.draw.f_2;
import androidx.compose.ui.graphics.v_2;
import androidx.compose.ui.layout.L_2;
import androidx.compose.ui.layout.g_2;

import coil3.compose.l_2;

import core.UnitValue;
import lambda.Lambda2;
import shape.ClipShapes;

/**
 * One class serves two content bodies chosen by kind: 0 draws the settings icon, and any other
 * value draws the user avatar.
 */
public final class ComposeIconAvatarContent implements Lambda2 {
    public static final ComposeIconAvatarContent settingsIconContent = new ComposeIconAvatarContent(0);
    public static final ComposeIconAvatarContent avatarContent = new ComposeIconAvatarContent(1);
    public final int kind;

    public ComposeIconAvatarContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0:
                i composer = (i) obj;
                int intValue = ((Number) obj2).intValue();
                // Skip when nothing changed and the composer allows skipping
                if ((intValue & 11) == 2) {
                    n_2 composerImpl = (n_2) composer;
                    if (composerImpl.D()) {
                        composerImpl.R();
                        return unit;
                    }
                }
                androidx.compose.material3.n_2.a(android.support.v4.media.session.i.W(composer, R.drawable.icon_settings), null, null, v_2.h, composer, 3128, 4);
                return unit;
            default:
                i composer2 = (i) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 11) == 2) {
                    n_2 composerImpl2 = (n_2) composer2;
                    if (composerImpl2.D()) {
                        composerImpl2.R();
                        return unit;
                    }
                }
                L_2 contentScale = g_2.a;
                AppManager appManager = AppManager.INSTANCE;
                UserInfoDto config = AppManager.getConfig();
                UserModel user;
                String avatarUrl;
                // A missing config, user or userPic all fall back to an empty URL, so a request is
                // still built and the img_avatar drawable is still supplied.
                if (config == null || (user = config.user) == null || (avatarUrl = user.userPic) == null) {
                    avatarUrl = "";
                }
                coil3.request.i request = UiSupport.rememberCoilRequest(avatarUrl, composer2);
                androidx.compose.ui.graphics.painter.c_2 avatarPainter = android.support.v4.media.session.i.W(composer2, R.drawable.img_avatar);
                // The same contentScale goes to both the l_2.a call and the outer call, and the
                // avatar is sized with 56 and clipped with ClipShapes.AVATAR.
                androidx.compose.foundation.d_2.b(l_2.a(request, android.support.v4.media.session.i.W(composer2, R.drawable.img_avatar), avatarPainter, contentScale, composer2), null, f_2.b(Q_2.g(androidx.compose.ui.l_2.c, 56), ClipShapes.AVATAR), null, contentScale, 0.0f, null, composer2, 24624, 104);
                return unit;
        }
    }
}
