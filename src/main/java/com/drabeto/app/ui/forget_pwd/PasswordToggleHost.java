/*
 * Emits the password visibility IconButton for the forgot-password screen. On each run that is not
 * skipped, it reads passwordVisible to choose the show or hidden icon. It reuses a click handler
 * made by PasswordVisibilityToggle and stored in the composer, and hands the icon to
 * PasswordToggleContent for drawing. The variant field picks only the fixed group and content
 * keys, so each call site keeps its own remembered handler.
 */
package com.drabeto.app.ui.forget_pwd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.drabeto.common.IconResources;

import ui.PasswordVisibilityToggleKt;

public final class PasswordToggleHost implements Function2<Object, Object, Object> {
  public final int variant;
  public final MutableState<Boolean> passwordVisible;

  public PasswordToggleHost(MutableState<Boolean> passwordVisible, int variant) {
    super();
    this.variant = variant;
    this.passwordVisible = passwordVisible;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    int changed = ((Number) changedArg).intValue();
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
      // Any variant other than 0 to 4 falls through to this last set of keys.
      default:
        showToggle(composer, changed, -644649592, 7, -661081900, 5);
        break;
    }
    return Unit.INSTANCE;
  }

  /**
   * groupKey and contentKey must stay the same between recompositions of one call site, or the
   * composer cannot match the remembered handler and the content group.
   */
  private void showToggle(Composer composer, int changed, int groupKey, int toggleVariant, int contentKey,
                          int contentVariant) {
    if ((changed & 11) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      MutableState<Boolean> passwordVisible = this.passwordVisible;
      // A visible password shows icon_password_show and a hidden one shows icon_password_hidden;
      // PasswordToggleContent only draws this choice.
      int iconRes = ((Boolean) passwordVisible.getValue()).booleanValue() ? IconResources.icon_password_show : IconResources.icon_password_hidden;
      // The lookup sits between startReplaceGroup(groupKey) and endReplaceGroup(); each variant passes its own groupKey.
      composer.startReplaceGroup(groupKey);
      Object remembered = composer.rememberedValue();
      // A PasswordVisibilityToggle is built and stored only when nothing is remembered yet, so later runs
      // reuse the stored click handler instead of creating one each time.
      if (remembered == Composer.Companion.getEmpty()) {
        // The handler is made from the passwordVisible held at that moment and kept for later
        // runs.
        remembered = PasswordVisibilityToggleKt.getPasswordVisibilityToggle().invoke(passwordVisible);
        composer.updateRememberedValue(remembered);
      }
      @SuppressWarnings("unchecked") Function0<Unit> onClick = (Function0<Unit>) remembered;
      // The group is closed before IconButton is emitted, so only the handler lookup sits inside
      // the replace group.
      composer.endReplaceGroup();
      // The button content is wrapped under contentKey and given the current icon, the same
      // visibility state and contentVariant.
      androidx.compose.material3.MaterialCalls.IconButton(onClick, null, false, null, null, androidx.compose.runtime.internal.ComposableLambdas.composableLambda(contentKey,
              new PasswordToggleContent(iconRes, passwordVisible, contentVariant), composer), composer, 196614, 30);
    }
  }
}
