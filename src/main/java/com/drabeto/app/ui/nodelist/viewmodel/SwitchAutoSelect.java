/*
 * Node list event that turns automatic node selection on or off, with value equality on enable.
 */
package com.drabeto.app.ui.nodelist.viewmodel;

public final class SwitchAutoSelect extends NodeListEvent {

    public final boolean enable;

    public SwitchAutoSelect(boolean enable) {
        this.enable = enable;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SwitchAutoSelect)) {
            return false;
        }
        // Only the flag is compared, so every event with the same enable value is equal and has
        // the same Boolean.hashCode.
        return this.enable == ((SwitchAutoSelect) obj).enable;
    }

    public int hashCode() {
        return Boolean.hashCode(this.enable);
    }

    public String toString() {
        return "SwitchAutoSelect(enable=" + this.enable + ')';
    }
}
