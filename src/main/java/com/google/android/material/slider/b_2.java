/*
 * On each animator frame, sets N to 1.2 and L, M and O from the animated value on every Z1.b_2 in
 * the slider's list l. It then invalidates each one and schedules one slider redraw for the next
 * animation frame.
 */
package com.google.android.material.slider;

import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.WeakHashMap;

import y0.b0_2;

/**
 * Responds to changes in {@link ValueAnimator}'s value.
 */
public final class b_2 implements ValueAnimator.AnimatorUpdateListener {
  public final BaseSlider a;

  public b_2(BaseSlider a) {
    this.a = a;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // Casting the animated Object to float unboxes a Float. An animator producing any other type
    // throws ClassCastException here.
    float animatedValue = (float) animation.getAnimatedValue();
    for (Z1.b_2 thumbDrawable : (ArrayList<Z1.b_2>) a.l) {
      thumbDrawable.N = 1.2f;
      thumbDrawable.L = animatedValue;
      thumbDrawable.M = animatedValue;
      thumbDrawable.O = w1.a_2.b(0.0f, 1.0f, 0.19f, 1.0f, animatedValue);
      thumbDrawable.invalidateSelf();
    }

    WeakHashMap viewMap = b0_2.a;
    a.postInvalidateOnAnimation();
  }
}
