package com.drabeto.common.ui.webview;

import app.input.UrlWebViewKt;

import app.ui.compose2.ScreenContentLambda;

import androidx.compose.runtime.i;
import androidx.compose.runtime.m0_2;
import androidx.compose.runtime.n_2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drabeto.common.base.activity.BaseComponentActivity;

import router.RouterFacade;

/**
 * Router target for /common/webview. The "url" extra reaches the url field through injection in
 * onPrepare.
 */
@Route(path = "/common/webview")
public class WebViewActivity extends BaseComponentActivity {
    /**
     * Stays empty when the launch intent carries no "url" extra.
     */
    public String url = "";

    @Override
    public final void renderContent(i iVar, int changed) {
        n_2 composer = (n_2) iVar;
        composer.Z(-1737158835);
        int changedFlags = changed;
        UrlWebViewKt.UrlWebView(this.url, composer, 0);
        m0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ScreenContentLambda(changedFlags, 2, this);
        }
    }

    @Override
    public final void onPrepare() {
        RouterFacade.getInstance().getClass();
        // Must run before the content is set, or the first composition sees only the empty
        // default.
        RouterFacade.inject(this);
    }
}
