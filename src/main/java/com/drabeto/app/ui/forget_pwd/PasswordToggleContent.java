package com.drabeto.app.ui.forget_pwd;

import D3.e_2;

import androidx.compose.runtime.a0_2;
import androidx.compose.runtime.i;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.graphics.v_2;

import s3.t_2;

public final class PasswordToggleContent implements e_2 {
  // Index of the merged lambda; every variant draws the same icon.
  public final int variant;

  public final int $currentIconRes;

  public final a0_2 $passwordVisible;

  public PasswordToggleContent(int currentIconRes, a0_2 passwordVisible, int variant) {
    super();

    this.variant = variant;
    this.$currentIconRes = currentIconRes;
    this.$passwordVisible = passwordVisible;
  }

  @Override
  public final Object invoke(Object _composer, Object __changed) {
    i composer = (i) _composer;
    n_2 composerImpl;
    if ((((Number) __changed).intValue() & 11) == 2 && (composerImpl = (n_2) composer).D()) {
      composerImpl.R();
    } else {
      // The label reads the visibility state on every run: "Hide password" while the password is
      // shown, "Show password" otherwise. The icon comes only from $currentIconRes, which the
      // caller has already picked for that state.
      androidx.compose.material3.n_2.a(android.support.v4.media.session.i.W(composer, this.$currentIconRes),
              (((Boolean) this.$passwordVisible.getValue()).booleanValue())
                      ? "Hide password" : "Show password",
              null, v_2.h,
              composer, 3080, 4);
    }
    return t_2.a;
  }
}
