/*
 * User-info intent that says whether the bottom sheet should be shown. Equality and hashing depend
 * only on that single boolean flag.
 */
package com.drabeto.app.ui.userinfo.viewmodel;

public final class UserInfoShowBottomSheet extends UserInfoIntent {
    public final boolean show;

    public UserInfoShowBottomSheet(boolean show) {
        this.show = show;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserInfoShowBottomSheet)) {
            return false;
        }
        return this.show == ((UserInfoShowBottomSheet) obj).show;
    }

    public final int hashCode() {
        // Matches Boolean.hashCode values, so equal instances always produce the same hash.
        return this.show ? 1231 : 1237;
    }

    public final String toString() {
        return "ShowBottomSheet(show=" + this.show + ')';
    }
}
