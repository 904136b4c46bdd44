/*
 * Runnable whose kind selects one of three actions on the stored value. Kind 0 treats the value as
 * a SideSheetBehavior and calls z with its view and target. Kind 1 passes target to an
 * IntConsumer. Any other kind passes target to an IntCallback.
 */
package app.sidesheet;

import android.view.View;

import app.callbacks.IntCallback;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.function.IntConsumer;

public final class SheetRunnable implements Runnable {
    public final int kind, target;
    public final Object value;

    /**
     * The parameters come in the order target, then kind, which differs from the order the fields
     * are declared in.
     */
    public SheetRunnable(int target, int kind, Object value){
        this.kind = kind;
        this.value = value;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SideSheetBehavior sheet = (SideSheetBehavior)this.value;
                int target = this.target;
                View v = (View) sheet.p.get();
                // If the behavior yields no view, the call is skipped without any error. A value
                // that does not match its kind throws ClassCastException.
                if (v != null) {
                    sheet.z(v, target, false);
                }
                break;
            case 1:
                ((IntConsumer)this.value).accept(this.target);
                break;
            default:
                ((IntCallback)this.value).onValue(this.target);
        }
    }
}
