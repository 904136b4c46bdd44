/*
 * Activity whose whole content is the shared NetworkInfoScreen composable. It is drawn inside a
 * restart group that can skip unchanged work.
 */
package com.drabeto.app.ui.networkinfo;

import app.ui.compose.ScreenContentLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.drabeto.common.base.activity.BaseComponentActivity;

import app.ui.compose.CommonScreens;

public final class NetworkInfoActivity extends BaseComponentActivity {
    public static final int $stable = 0;

    @Override
    public final void renderContent(Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(-1077711898);
        // Drawing is skipped only when bit 1 of changed is clear and the composer allows skipping;
        // otherwise NetworkInfoScreen is called.
        if ((changed & 1) == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            CommonScreens.NetworkInfoScreen(composerImpl, 0);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Registers a ScreenContentLambda, built from changed, 1 and this activity, as the
            // group's restart action.
            scope.updateScope(new ScreenContentLambda(changed, 1, this));
        }
    }
}
