/*
 * Captures every WebView argument along with composition flags. Invoking it renders WebView with
 * those values and the given composer. The incoming changed value is dropped, and the stored flags
 * are sent instead with bit 0 set.
 */
package app.ui.web

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import webview.WebView

class WebViewComposable(
        val url: String,
        val modifier: Modifier,
        val javaScriptEnabled: Boolean,
        val domStorageEnabled: Boolean,
        val onPageStarted: () -> Unit,
        val onPageFinished: () -> Unit,
        val onProgress: (Int) -> Unit,
        val flags: Int
) : (Composer, Int) -> Unit {
    /**
     * onProgress is passed on unchanged, and the WebView function decides how often it fires.
     */
    override fun invoke(composer: Composer, changed: Int) {
        WebView(
                url,
                modifier,
                javaScriptEnabled,
                domStorageEnabled,
                onPageStarted,
                onPageFinished,
                onProgress,
                composer,
                updateChangedFlags(flags or 1)
        )
    }
}
