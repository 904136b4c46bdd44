/*
 * Settings intent that says whether the bottom sheet should be shown. Equality depends only on
 * that flag, so two instances with the same value are interchangeable.
 */
package com.drabeto.app.ui.setting.viewmodel;

public final class ShowBottomSheet extends SettingIntent {
    public final boolean show;

    public ShowBottomSheet(boolean show) {
        this.show = show;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowBottomSheet)) {
            return false;
        }
        return this.show == ((ShowBottomSheet) obj).show;
    }

    public final int hashCode() {
        // Uses the same values as Boolean.hashCode, so instances that are equal also hash equally.
        return this.show ? 1231 : 1237;
    }

    public final String toString() {
        return "ShowBottomSheet(show=" + this.show + ')';
    }
}
