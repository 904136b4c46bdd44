/*
 * Builds a centred ripple effect by adding rippleAmount RippleView children to this
 * RelativeLayout, each with its own looping animators. init reads colour, size, duration, count,
 * scale and type from XML attributes or resource defaults, then builds one Paint and one square
 * LayoutParams that every ripple shares. Each ripple gets ScaleX, ScaleY and Alpha animators whose
 * start delays are spread evenly over one duration, and all of them go into animatorSet. Only the
 * two-argument constructor runs init, so only that path creates rippleViews and animatorSet.
 */
package com.drabeto.app.androidview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.drabeto.app.ColorResources;
import com.drabeto.app.DimensResources;
import com.drabeto.app.StyleableResources;

import java.util.ArrayList;

import ripple.RippleView;

public class RippleBackground extends RelativeLayout {

    private static final int DEFAULT_RIPPLE_COUNT = 3;
    private static final int DEFAULT_DURATION_TIME = 3500;
    private static final float DEFAULT_SCALE = 2.5f;

    public float rippleStrokeWidth;
    public float rippleRadius;
    public int rippleColor;
    public int rippleType;
    public Paint paint;
    public int rippleAmount;
    public int duration;
    public int animationDelay;
    public ArrayList animators;
    public AnimatorSet animatorSet;
    public RelativeLayout.LayoutParams layoutParams;
    public float scale;

    public boolean animationRunning;
    public ArrayList<RippleView> rippleViews;

    public RippleBackground(Context context) {
        super(context);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        animationRunning = false;
        rippleViews = new ArrayList<>();
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        // In the layout editor the method returns here, so no paint, ripples or animators are
        // created.
        if (isInEditMode()) return;

        // With no attributes, every value comes from the shared colour and dimension resources or
        // the DEFAULT_ constants, the same fallbacks the styled branch uses.
        if (attrs == null) {
            // Set default values
            rippleColor = getResources().getColor(ColorResources.rippleColor);
            rippleStrokeWidth = getResources().getDimension(DimensResources.rippleStrokeWidth);
            rippleRadius = getResources().getDimension(DimensResources.rippleRadius);
            duration = DEFAULT_DURATION_TIME;
            rippleAmount = DEFAULT_RIPPLE_COUNT;
            scale = DEFAULT_SCALE;
            rippleType = 0;
            
        } else {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableResources.RippleBackground);
            rippleColor = typedArray.getColor(StyleableResources.RippleBackground_rb_color, getResources().getColor(ColorResources.rippleColor));
            rippleStrokeWidth = typedArray.getDimension(StyleableResources.RippleBackground_rb_strokeWidth,
                    getResources().getDimension(DimensResources.rippleStrokeWidth));
            rippleRadius = typedArray.getDimension(StyleableResources.RippleBackground_rb_radius,
                    getResources().getDimension(DimensResources.rippleRadius));

            duration = typedArray.getInt(StyleableResources.RippleBackground_rb_duration, DEFAULT_DURATION_TIME);
            rippleAmount = typedArray.getInt(StyleableResources.RippleBackground_rb_rippleAmount,
                    DEFAULT_RIPPLE_COUNT);
            scale = typedArray.getFloat(StyleableResources.RippleBackground_rb_scale, DEFAULT_SCALE);
            rippleType = typedArray.getInt(StyleableResources.RippleBackground_rb_type, 0);
            // The TypedArray is recycled only after the last read; reading from it after this
            // would be invalid.
            typedArray.recycle();


        }

        // Integer division spreads the ripples over one cycle, for example 3500 / 3 = 1166 ms; a
        // rippleAmount of 0 would throw ArithmeticException here.
        animationDelay = duration / rippleAmount;

        paint = new Paint();
        paint.setAntiAlias(true);
        // Type 0 draws filled circles, so the stroke width is zeroed and adds nothing to the view
        // size below.
        if(rippleType == 0)
            rippleStrokeWidth = 0;
        paint.setStyle(rippleType == 0 ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setColor(rippleColor);

        // The square view holds the radius plus the stroke on each side, for example radius 64 and
        // stroke 4 give (64 + 4) * 2 = 136 px.
        int size = (int) ((rippleRadius + rippleStrokeWidth) * 2.0f);
        layoutParams = new LayoutParams(size, size);
        layoutParams.addRule(CENTER_IN_PARENT, TRUE);

        animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());

        animators = new ArrayList<>();

        for (int i = 0; i < rippleAmount; i++) {
            RippleView rippleView = new RippleView(this, getContext());
            addView(rippleView, layoutParams);
            rippleViews.add(rippleView);
            // Ripple i starts after i * animationDelay, so with the defaults the three ripples
            // start at 0, 1166 and 2332 ms and then restart every 3500 ms; each grows from 1.0 to
            // scale.
            final ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(rippleView, "ScaleX", 1.0f, scale);
            scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleXAnimator.setRepeatMode(ObjectAnimator.RESTART);
            scaleXAnimator.setStartDelay(i * animationDelay);
            scaleXAnimator.setDuration(duration);
            animators.add(scaleXAnimator);
            final ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(rippleView, "ScaleY", 1.0f, scale);
            scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleYAnimator.setRepeatMode(ObjectAnimator.RESTART);
            scaleYAnimator.setStartDelay(i * animationDelay);
            scaleYAnimator.setDuration(duration);
            animators.add(scaleYAnimator);
            // Alpha falls from 1 to 0 over the same duration and delay as the scale, so each
            // ripple fades out as it reaches its largest size.
            final ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(rippleView, "Alpha", 1.0f, 0f);
            alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            alphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
            alphaAnimator.setStartDelay(i * animationDelay);
            alphaAnimator.setDuration(duration);
            animators.add(alphaAnimator);
        }
        // Because each animator carries its own start delay, playing them together still gives
        // staggered ripples; the set's interpolator applies to every child.
        animatorSet.playTogether(animators);
    }
}
