/*
 * Builds a platform WebView for a given Context: it applies the two settings flags, attaches the
 * client wrappers, wipes stored data, then starts loading url.
 */
package app.ui.web

import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView

class WebViewFactory(
        val javaScriptEnabled: Boolean,
        val domStorageEnabled: Boolean,
        val url: String,
        val onPageStarted: () -> Unit,
        val onPageFinished: () -> Unit,
        val chromeClient: (Int) -> Unit
) : (Context) -> WebView {
    override fun invoke(ctx: Context): WebView {
        val view = WebView(ctx)
        view.getSettings().setJavaScriptEnabled(javaScriptEnabled)
        view.getSettings().setDomStorageEnabled(domStorageEnabled)
        // LOAD_NO_CACHE makes every request go to the network instead of the cache.
        view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE)
        view.setWebViewClient(AppWebViewClient(onPageStarted, onPageFinished))
        view.setWebChromeClient(AppWebChromeClient(chromeClient))
        // Cache, form data and history are cleared before the first load, so nothing stored
        // earlier is reused.
        view.clearCache(true)
        view.clearFormData()
        view.clearHistory()
        // Loading comes last, after both clients are attached, so the start, finish and progress
        // callbacks cover this first page.
        view.loadUrl(url)
        return view
    }
}
