/*
 * Draws the auto-connect switch icon as a Compose content lambda. Each time it composes, it reads
 * the current user from AppManager's config and picks the enabled or disabled drawable. It loads
 * that drawable with painterResource and passes it to Material3 Icon with no content description.
 * One shared INSTANCE serves every caller.
 */
package com.drabeto.app.ui.setting;

import app.model.UserInfoDto;
import app.model.UserModel;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.PackedColors;

import com.drabeto.app.DrawableResources;
import com.drabeto.common.AppManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingIconContent implements Function2<Object, Object, Object> {
    public static final SettingIconContent INSTANCE = new SettingIconContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int iconRes;
        Composer composer = (Composer) composerArg;
        // Skip the group when nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 11) != 2 || !composer.getSkipping()) {
            AppManager appManager = AppManager.INSTANCE;
            UserInfoDto config = appManager.getConfig();
            // A missing config and a missing user both leave user null, which falls through to the
            // disabled icon.
            UserModel user = config != null ? config.getUser() : null;
            // Only the exact value 1 counts as enabled, so 0 or any other number shows the
            // disabled switch.
            if (user != null && user.isAutoConnect() == 1) {
                iconRes = DrawableResources.icon_switch_enable;
            } else {
                iconRes = DrawableResources.icon_switch_disable;
            }
            androidx.compose.material3.IconCalls.Icon(com.drabeto.common.ui.compose.HandDrivenComposables.painterResource(composer, iconRes), null, null, PackedColors.Unspecified, composer, 3128, 4);
        } else {
            composer.skipToGroupEnd();
        }
        // Function2 needs a return value, so Unit is returned on both paths.
        return Unit.INSTANCE;
    }
}
