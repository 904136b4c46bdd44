/*
 * STAND-IN for the app-update library (UpdateAppUtils-style: configure url, title, notes and
 * style, then open its update screen), which no registry serves. Only the members the app calls:
 * it keeps the update info and opens ui.UpdateAppActivity at each call, unless the config turns
 * alwaysShow off: then once (always when forced), remembered under the package name plus the
 * config's key. It downloads nothing.
 */
package update

import android.content.Context
import android.content.Intent
import ui.UpdateAppActivity

class UiConfig {
    var uiType = "SIMPLE"
    var titleTextColor: Int? = null
    var titleTextSize: Float? = null
    var contentTextColor: Int? = null
}

class UpdateConfig {
    var force = false
    var alwaysShow = true
    var keySuffix = "update_shown"
}

object UpdateAppUtils {
    /** The application context, handed in by whoever starts the app (the library's own init). */
    var context: Context? = null
    var apkUrl = ""
    var title = ""
    var content = ""
    var uiConfig = UiConfig()
    var updateConfig = UpdateConfig()

    fun getInstance() = this
    fun init(context: Context) = apply { this.context = context.applicationContext }
    fun apkUrl(url: String) = apply { apkUrl = url }
    fun updateTitle(text: String) = apply { title = text }
    fun updateContent(text: String) = apply { content = text }
    fun uiConfig(config: UiConfig) = apply { uiConfig = config }
    fun updateConfig(config: UpdateConfig) = apply { updateConfig = config }

    /** Opens the update screen; with alwaysShow off, unless it was shown already (forced: always). */
    fun update() {
        val ctx = context ?: return
        val prefs = ctx.getSharedPreferences(ctx.packageName, Context.MODE_PRIVATE)
        val key = ctx.packageName + updateConfig.keySuffix
        if (updateConfig.force || updateConfig.alwaysShow || !prefs.getBoolean(key, false)) {
            ctx.startActivity(Intent(ctx, UpdateAppActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        prefs.edit().putBoolean(key, true).apply()
    }
}
