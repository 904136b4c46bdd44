/*
 * Registered as a scroll-change listener, it calls y() on the BaseSlider given at construction
 * each time the tree reports a scroll change.
 */
package com.google.android.material.slider;

import android.view.ViewTreeObserver;

/**
 * Responds to scrolls within the view hierarchy.
 */
public final class a_2 implements ViewTreeObserver.OnScrollChangedListener {
  public final BaseSlider a;

  public a_2(BaseSlider a) {
    this.a = a;
  }

  @Override
  public void onScrollChanged() {
    int i = BaseSlider.O0;
    a.y();
  }
}
