/*
 * Animator update listener that, on each frame, computes a margin from the animation's fraction
 * and the starting margin. It writes that margin into the layout params through a ViewDragCallback
 * taken from the behavior, then asks the view to lay out again.
 */
package app.sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.math.MathUtils;
import app.sheet.ViewDragCallback;

public final class MarginAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior sheet;
    public final ViewGroup.MarginLayoutParams params;
    public final View view;
    public final int startMargin;

    public MarginAnimatorListener(SideSheetBehavior sheet, ViewGroup.MarginLayoutParams params, int margin, View view){
        this.sheet = sheet;
        this.params = params;
        this.startMargin = margin;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The callback is read from the behavior on every frame rather than captured in the
        // constructor, so it follows whatever the behavior holds at that moment.
        ViewDragCallback callback = this.sheet.a;
        float animatedFraction = valueAnimator.getAnimatedFraction();
        int margin = MathUtils.lerp(this.startMargin, animatedFraction, 0);
        callback.setMargin(this.params, margin);
        // Changing the layout params alone does not move the view; requestLayout makes the new
        // margin take effect.
        this.view.requestLayout();
    }
}
