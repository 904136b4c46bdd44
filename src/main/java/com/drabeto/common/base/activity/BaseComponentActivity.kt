package com.drabeto.common.base.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable

/**
 * Base activity that hosts the Compose content drawn by renderContent, with hooks for setup and
 * back handling.
 */
abstract class BaseComponentActivity : ComponentActivity() {
    open fun onPrepare() {
    }

    @Composable
    abstract fun renderContent()

    /**
     * Return true to swallow the back press. The default lets the system handle it.
     */
    open fun shouldInterceptBack(): Boolean {
        return false
    }

    @Deprecated("Deprecated in Java")
    final override fun onBackPressed() {
        if (!shouldInterceptBack()) {
            super.onBackPressed()
        }
    }

    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Recreated from saved state: restart the app from its launch activity
        if (bundle != null) {
            val launchIntentForPackage = packageManager.getLaunchIntentForPackage(packageName)
            launchIntentForPackage?.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            launchIntentForPackage?.let { startActivity(it) }
            // The activity finishes even when no launch intent exists, so restored state is never
            // rendered.
            finish()
            return
        }
        enableEdgeToEdge()
        // Runs before the content is set, so fields assigned here are ready for the first
        // composition.
        onPrepare()
        // setContent reuses a ComposeView already at the root of the content frame and sets the
        // decor view's lifecycle, view-model-store and saved-state owners where none is present.
        setContent { renderContent() }
    }
}
