/*
 * When the animator ends, removes every Z1.b_2 in the slider's list l from the ViewOverlay held in
 * field b of what D_2.g returns for that slider. Android calls onAnimationEnd after
 * onAnimationCancel too, so a cancelled run also removes them.
 */
package com.google.android.material.slider;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewOverlay;

import androidx.compose.ui.graphics.vector.B_2;

import com.google.android.material.internal.D_2;

import java.util.ArrayList;

public final class c_2 extends AnimatorListenerAdapter {
  public final BaseSlider a;

  public c_2(BaseSlider a) {
    this.a = a;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);

    BaseSlider slider = this.a;
    B_2 overlay = D_2.g(slider);
    for (Z1.b_2 thumbDrawable : (ArrayList<Z1.b_2>) slider.l) {
      ((ViewOverlay) overlay.b).remove(thumbDrawable);
    }
  }
}
