/*
 * STAND-IN for the update library's prompt screen: shows the title, the notes and, unless the
 * update is forced, a way to dismiss it. "Update" hands the download url to the system.
 */
package ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import update.UpdateAppUtils

class UpdateAppActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val info = UpdateAppUtils
        val layout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        layout.addView(TextView(this).apply { text = info.title })
        layout.addView(TextView(this).apply { text = info.content })
        layout.addView(Button(this).apply {
            text = "Update"
            setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(info.apkUrl))) }
        })
        if (!info.updateConfig.force) {
            layout.addView(Button(this).apply { text = "Later"; setOnClickListener { finish() } })
        }
        setContentView(layout)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // A forced update cannot be dismissed.
        if (!UpdateAppUtils.updateConfig.force) super.onBackPressed()
    }
}
