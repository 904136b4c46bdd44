/*
 * Shows one web page in a CuiWebView, reading the page URL and title from intent extras that
 * openWebPage puts in. initWebView configures the settings and ties the view's progress bar to
 * page start, progress and finish. It also makes the back key step back through page history. On
 * destroy the view is detached, cleared and hidden, and its destroy call is deferred on the main
 * looper by the zoom-controls timeout.
 */
package com.prirevik.app.vertex.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.prirevik.app.vertex.R;
import com.prirevik.app.vertex.widget.CuiWebView;

public class BaseWebViewActivity extends BaseActivity {
    protected CuiWebView webView;
    /**
     * Applied to the progress bar each time a page starts loading.
     */
    private int progressColor = Color.parseColor("#16D96D");

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        if (webView != null) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // Removes these named JavaScript interfaces so page script cannot call them.
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
            webView.requestFocus();
            WebSettings webSettings = webView.getSettings();
            webSettings.setDefaultTextEncodingName("UTF-8");
            try {
                webSettings.setJavaScriptEnabled(true);
            } catch (NullPointerException e) {
            }
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setAppCacheEnabled(true);
            // Local file access is off, and from Lollipop on, the first level with this setting,
            // mixed content is blocked.
            webSettings.setAllowFileAccess(false);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setSupportZoom(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setGeolocationEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Null checks are needed because destroyWebView clears the field while page
                    // callbacks may still arrive.
                    if (null != webView) {
                        // The bar is hidden half a second after the page finishes rather than at
                        // once.
                        webView.postDelayed(() -> hideWebProgress(), 500);
                    }
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    if (null != webView) {
                        webView.showProgress();
                        webView.setProgressColor(progressColor);
                    }
                }

                private void hideWebProgress() {
                    if (null != webView) {
                        webView.hideProgress();
                    }
                }
            });
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (null != webView) {
                        webView.setProgress(newProgress);
                    }
                    super.onProgressChanged(view, newProgress);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    // Sets the activity title from the page; the txt_title view keeps the title
                    // passed in the extras.
                    BaseWebViewActivity.this.setTitle(title);
                    super.onReceivedTitle(view, title);
                }
            });
            webView.setOnKeyListener((view, keyCode, event) -> handleBackKey(view, keyCode, event));
        }
    }

    /**
     * Consumes a back-key press only when there is page history. Otherwise it returns false, so
     * the activity handles back and closes as usual.
     */
    private boolean handleBackKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return false;
    }

    private void destroyWebView() {
        // Exceptions from destroy are swallowed, and the field is cleared so later callbacks see
        // null.
        try {
            if (null != webView) {
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
        }
    }


    /**
     * Uses only the passed context, so other screens call it on a new instance that is never
     * started. Both extras are set because onCreate reads them.
     */
    public void openWebPage(Context context, String title, String link) {
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", link);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webView = findViewById(R.id.view_web);
        initWebView();
        // Expects the extras that openWebPage adds.
        String url = this.getIntent().getExtras().getString("url");
        String title = this.getIntent().getExtras().getString("title");
        TextView titleView = findViewById(R.id.txt_title);
        titleView.setText(title);
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != webView) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.clearCache(true);
            webView.removeAllViews();
            webView.getSettings().setBuiltInZoomControls(true);
            webView.setVisibility(View.GONE);
            // Waits for the zoom-controls timeout, since built-in zoom controls are enabled. The
            // view has already been detached and hidden, so it is off screen in the meantime.
            long delayTime = ViewConfiguration.getZoomControlsTimeout();
            new Handler(Looper.getMainLooper()).postDelayed(() -> destroyWebView(), delayTime);
        }
    }
}
