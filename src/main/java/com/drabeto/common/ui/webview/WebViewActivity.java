/*
 * Shows a web page under the ARouter route /common/webview by rendering UrlWebView with the url
 * field. onPrepare runs ARouter injection to copy the url extra into the field, and renderContent
 * reads the field on every composition.
 */
package com.drabeto.common.ui.webview;

import app.input.UrlWebViewKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drabeto.common.base.activity.BaseComponentActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.Unit;

@Route(path = "/common/webview")
public class WebViewActivity extends BaseComponentActivity {
    /**
     * Filled by injection. If no url extra arrives, it keeps this initial value.
     */
    public String url = "";

    @Override
    public final void renderContent(Composer composer, int changed) {
        composer.startRestartGroup(-1737158835);
        UrlWebViewKt.UrlWebView(this.url, composer, 0);
        // endRestartGroup returns a scope only when something inside can be invalidated. Only then
        // is a restart lambda registered.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, ignoredFlags) -> {
                // On recomposition the method calls itself again, passing the original changed
                // flags with the lowest bit set.
                renderContent(restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public final void onPrepare() {
        // This must run before renderContent first reads url, or the page loads with the initial
        // value.
        ARouter.getInstance().inject(this);
    }
}
