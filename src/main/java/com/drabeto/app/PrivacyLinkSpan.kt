package com.drabeto.app

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

class PrivacyLinkSpan : ClickableSpan() {
    override fun onClick(widget: View) {
        ARouter.getInstance().build("/common/webview").withString("url", "https://client.sample.example/privacy/privacy.html").navigation()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Set after super, so this colour replaces the link colour while the default underline
        // stays.
        ds.color = Color.parseColor("#4692FF")
    }
}
