/*
 * Activity at route /app/logdetail that shows one log entry. onPrepare has ARouter fill logTime
 * and logMessage from the launching intent. renderContent then passes both values to
 * LogDetailScreen inside a restart group.
 */
package com.drabeto.app.ui.log;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drabeto.common.base.activity.BaseComponentActivity;

import app.input.UrlWebViewKt;

import kotlin.Unit;

@Route(path = "/app/logdetail")
public final class LogDetailActivity extends BaseComponentActivity {
    public static final int $stable = 0;
    public long logTime;

    /**
     * Starts empty and stays empty when the intent has no logMessage extra.
     */
    public String logMessage = "";

    @Override
    public final void onPrepare() {
        // renderContent only sees the injected values if this runs first; otherwise the screen
        // shows time 0 and an empty message.
        ARouter.getInstance().inject(this);
    }

    @Override
    public final void renderContent(Composer composer, int changed) {
        composer.startRestartGroup(405567214);
        UrlWebViewKt.LogDetailScreen(this.logTime, this.logMessage, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        // When the composer returns a scope, it can re-run renderContent later with changed ORed
        // with 1, reading the same two fields again.
        if (scope != null) {
            scope.updateScope((restartComposer, ignoredFlags) -> {
                renderContent(restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
