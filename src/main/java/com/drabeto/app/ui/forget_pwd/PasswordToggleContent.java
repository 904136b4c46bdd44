package com.drabeto.app.ui.forget_pwd;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.PackedColors;

public final class PasswordToggleContent implements Function2<Object, Object, Object> {
  // Index of the merged lambda; every variant draws the same icon.
  public final int variant;

  public final int currentIconRes;

  public final MutableState<Boolean> passwordVisible;

  public PasswordToggleContent(int currentIconRes, MutableState<Boolean> passwordVisible, int variant) {
    super();

    this.variant = variant;
    this.currentIconRes = currentIconRes;
    this.passwordVisible = passwordVisible;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      // The label reads the visibility state on every run: "Hide password" while the password is
      // shown, "Show password" otherwise. The icon comes only from currentIconRes, which the
      // caller has already picked for that state.
      androidx.compose.material3.IconCalls.Icon(com.drabeto.common.ui.compose.HandDrivenComposables.painterResource(composer, this.currentIconRes),
              (((Boolean) this.passwordVisible.getValue()).booleanValue())
                      ? "Hide password" : "Show password",
              null, PackedColors.Unspecified,
              composer, 3080, 4);
    }
    return Unit.INSTANCE;
  }
}
