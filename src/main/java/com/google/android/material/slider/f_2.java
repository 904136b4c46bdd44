/*
 * Exposes each entry of q.getValues() as a virtual accessibility node whose id is that entry's
 * index. n maps a touch point to an id and o lists all ids. s applies set-progress and scroll
 * actions to one value through q.u. u describes one node: its actions, float range, SeekBar class,
 * spoken text and bounds. n and u share the Rect r as scratch that q.w fills, so no bounds are
 * kept between calls.
 */
package com.google.android.material.slider;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.resources.k_2;

import z0.j_2;

/**
 * A helper to populate {@link BaseSlider} node info for accessibility services.
 */
public final class f_2 extends G0.b_2 {

  public final BaseSlider q;

  public final Rect r = new Rect();

  public f_2(BaseSlider q) {
    super(q);
    this.q = q;
  }

  @Override
  public final int n(float x, float y) {
    // Stays -1 when no value's bounds contain the point, including when the value list is empty.
    // Where bounds overlap, the lowest index wins because the loop breaks at the first hit. The
    // cast truncates, so x = 12.9 is tested as 12.
    int touchedHandleIndex = -1;
    for (int i = 0; i < q.getValues().size(); ++i) {
      Rect bounds = r;
      q.w(i, bounds);
      if (bounds.contains((int) x, (int) y)) {
        touchedHandleIndex = i;
        break;
      }
    }

    return touchedHandleIndex;
  }

  @Override
  public final void o(ArrayList list) {
    for (int i = 0; i < q.getValues().size(); ++i) {
      list.add(i);
    }
  }

  @Override
  public final boolean s(int virtualViewId, int action, Bundle arguments) {
    // A disabled slider refuses every action and returns false before any value changes.
    if (!q.isEnabled()) {
      return false;
    }
    float increment;
    switch (action) {
      case android.R.id.accessibilityActionSetProgress:
        if (arguments == null
            || !arguments.containsKey(AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE)) {
          return false;
        }
        float progressValue =
            arguments.getFloat(AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE);
        // If q.u returns false, the action fails, and q.x, the redraw and p below do not run.
        if (!q.u(virtualViewId, progressValue)) {
          return false;
        }
        break;
      case AccessibilityNodeInfo.ACTION_SCROLL_FORWARD:
      case AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD:
        increment = q.V;
        float offset = increment == 0 ? 1 : increment;
        float valueRange = q.R - q.Q;
        // Keep the number of accessibility steps across the range at about 20
        if (!(valueRange / offset <= 20)) {
          offset *= Math.round(valueRange / offset / 20);
        }
        if (action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
          offset = -offset;
        }
        // When q.l() is true the sign flips again, so ACTION_SCROLL_BACKWARD adds the offset and
        // ACTION_SCROLL_FORWARD subtracts it.
        if (q.l()) {
          offset = -offset;
        }
        if (!q.u(
            virtualViewId, F3.a_2.i(q.getValues().get(virtualViewId) + offset, q.getValueFrom(), q.getValueTo()))) {
          return false;
        }
        break;
      default:
        return false;
    }

    q.x();
    q.postInvalidate();
    p(virtualViewId);
    return true;
  }

  @Override
  public final void u(int virtualViewId, j_2 node) {
    node.b(z0.e_2.s);

    List<Float> values = q.getValues();
    float value = values.get(virtualViewId);
    float valueFrom = q.getValueFrom();
    float valueTo = q.getValueTo();
    // Scroll actions are offered only when the slider is enabled, and only in a direction with
    // room left. For a range of 0 to 10, a value of 0 gets forward only, 10 gets backward only,
    // and 5 gets both.
    if (q.isEnabled()) {
      if (value > valueFrom) {
        node.a(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
      }
      if (value < valueTo) {
        node.a(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
      }
    }
    node.a.setRangeInfo(
        AccessibilityNodeInfo.RangeInfo.obtain(
            AccessibilityNodeInfo.RangeInfo.RANGE_TYPE_FLOAT, valueFrom, valueTo, value));
    node.m(SeekBar.class.getName());
    StringBuilder builder = new StringBuilder();
    if (q.getContentDescription() != null) {
      builder.append(q.getContentDescription()).append(",");
    }
    final String valueDescription = q.g(value);
    final String sliderThumbContentDescription;
    // With three values, id 2 uses the range-end string, id 0 the range-start string, and id 1 an
    // empty label, so its text is ", " followed by q.g(value). A single value uses
    // material_slider_value.
    if (values.size() > 1) {
      if (virtualViewId == q.getValues().size() - 1) {
        sliderThumbContentDescription =
            q.getContext().getString(k_2.material_slider_range_end);
      } else if (virtualViewId == 0) {
        sliderThumbContentDescription =
            q.getContext().getString(k_2.material_slider_range_start);
      } else {
        sliderThumbContentDescription = "";
      }
    } else {
      sliderThumbContentDescription =
          q.getContext().getString(k_2.material_slider_value);
    }
    builder.append(String.format(Locale.US, "%s, %s", sliderThumbContentDescription, valueDescription));
    node.p(builder.toString());
    Rect bounds = r;
    q.w(virtualViewId, bounds);
    node.k(bounds);
  }
}
