package com.drabeto.app.ui.forget_pwd;

import D3.e_2;

import androidx.compose.runtime.a0_2;
import androidx.compose.runtime.h_2;
import androidx.compose.runtime.i;
import androidx.compose.runtime.n_2;

import com.drabeto.common.IconResources;

import s3.t_2;

import ui.PasswordVisibilityToggle;

public final class PasswordToggleHost implements e_2 {
  public final int variant;
  public final a0_2 $passwordVisible;

  public PasswordToggleHost(a0_2 passwordVisible, int variant) {
    super();
    this.variant = variant;
    this.$passwordVisible = passwordVisible;
  }

  @Override
  public final Object invoke(Object _composer, Object __changed) {
    i composer = (i) _composer;
    int changed = ((Number) __changed).intValue();
    // Each variant uses its own group keys and toggle lambda.
    switch (variant) {
      case 0:
        showToggle(composer, changed, -2051776533, 2, 1260507001, 0);
        break;
      case 1:
        showToggle(composer, changed, -2051710733, 3, -1779696912, 1);
        break;
      case 2:
        showToggle(composer, changed, 286961989, 4, 65877070, 2);
        break;
      case 3:
        showToggle(composer, changed, 287006731, 5, 996790661, 3);
        break;
      case 4:
        showToggle(composer, changed, 287072723, 6, -2032105850, 4);
        break;
      default:
        showToggle(composer, changed, -644649592, 7, -661081900, 5);
        break;
    }
    return t_2.a;
  }

  private void showToggle(i composer, int changed, int groupKey, int toggleVariant, int contentKey,
                          int contentVariant) {
    n_2 composerImpl;
    if ((changed & 11) == 2 && (composerImpl = (n_2) composer).D()) {
      composerImpl.R();
    } else {
      a0_2 passwordVisible = this.$passwordVisible;
      // The icon follows the same state: icon_password_show while visible, icon_password_hidden
      // otherwise.
      int text2 = ((Boolean) passwordVisible.getValue()).booleanValue() ? IconResources.icon_password_show : IconResources.icon_password_hidden;
      n_2 rememberComposer = (n_2) composer;
      // The lookup sits between X(groupKey) and q(false); each variant passes its own groupKey.
      rememberComposer.X(groupKey);
      Object remembered = rememberComposer.M();
      // A PasswordVisibilityToggle is built and stored only when M() returns h_2.a, so later runs
      // reuse the stored click handler instead of creating one each time.
      if (remembered == h_2.a) {
        remembered = new PasswordVisibilityToggle(passwordVisible, toggleVariant);
        rememberComposer.h0(remembered);
      }
      D3.a_2 onClick = (D3.a_2) remembered;
      rememberComposer.q(false);
      androidx.compose.material3.d_2.c(onClick, null, false, null, null, androidx.compose.runtime.internal.b_2.e(contentKey,
              new PasswordToggleContent(text2, passwordVisible, contentVariant), rememberComposer), rememberComposer, 196614, 30);
    }
  }
}
