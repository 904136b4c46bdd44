package com.drabeto.common.base.activity;

import screens.ActivityContentLambda;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.p_2;
import androidx.compose.runtime.i;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.K_2;

/**
 * Base activity that hosts the Compose content drawn by renderContent, with hooks for setup and
 * back handling.
 */
public abstract class BaseComponentActivity extends ComponentActivity {
    public void onPrepare() {
    }

    public abstract void renderContent(i composer, int changed);

    /**
     * Return true to swallow the back press. The default lets the system handle it.
     */
    public boolean shouldInterceptBack() {
        return false;
    }

    @Override
    public final void onBackPressed() {
        if (!shouldInterceptBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Recreated from saved state: restart the app from its launch activity
        if (bundle != null) {
            Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (launchIntentForPackage != null) {
                launchIntentForPackage.setFlags(268468224);
            }
            if (launchIntentForPackage != null) {
                startActivity(launchIntentForPackage);
            }
            // The activity finishes even when no launch intent exists, so restored state is never
            // rendered.
            finish();
            return;
        }
        p_2.a(this);
        // Runs before the content is set, so fields assigned here are ready for the first
        // composition.
        onPrepare();
        ActivityContentLambda contentLambda = new ActivityContentLambda(0, this);
        androidx.compose.runtime.internal.a_2 content = new androidx.compose.runtime.internal.a_2(contentLambda, 1401751890, true);
        ComposeView composeView = null;
        ViewGroup.LayoutParams layoutParams = androidx.activity.compose.a_2.a;
        ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        View childAt = viewGroup.getChildAt(0);
        // Reuses a ComposeView already at the root of the content frame instead of adding a second
        // one.
        if (childAt instanceof ComposeView) {
            composeView = (ComposeView) childAt;
        }
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
        } else {
            ComposeView composeView2 = new ComposeView(this, null, 6);
            composeView2.setParentCompositionContext(null);
            composeView2.setContent(content);
            View decorView = getWindow().getDecorView();
            // Each check leaves an existing value on the decor view alone and sets this activity
            // only where none is present.
            if (K_2.g(decorView) == null) {
                K_2.l(decorView, this);
            }
            if (K_2.h(decorView) == null) {
                K_2.m(decorView, this);
            }
            if (androidx.savedstate.a_2.a(decorView) == null) {
                androidx.savedstate.a_2.b(decorView, this);
            }
            setContentView(composeView2, androidx.activity.compose.a_2.a);
        }
    }
}
