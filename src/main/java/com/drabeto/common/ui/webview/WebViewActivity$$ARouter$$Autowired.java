/*
 * Copies values from the launching Intent's extras into WebViewActivity's fields for ARouter's
 * autowiring. inject casts its argument straight to WebViewActivity, so it must only be passed
 * that activity.
 */
package com.drabeto.common.ui.webview;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class WebViewActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override // com.alibaba.android.arouter.facade.template.ISyringe
    public void inject(Object obj) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        WebViewActivity webViewActivity = (WebViewActivity) obj;
        // With no extras the field keeps its current value. When extras exist but the url entry is
        // missing or null, getString also returns that current value.
        webViewActivity.url = webViewActivity.getIntent().getExtras() == null ? webViewActivity.url : webViewActivity.getIntent().getExtras().getString("url", webViewActivity.url);
    }
}
