package app.sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.view.ViewPredicate;

/**
 * ViewPredicate that ignores the view it is given, calls w on the behavior with the stored state,
 * and always returns true.
 */
public final class SheetSettleListener implements ViewPredicate {
    public final int state;
    public final SideSheetBehavior sheet;

    public SheetSettleListener(SideSheetBehavior sheet, int state){
        this.sheet = sheet;
        this.state = state;
    }

    @Override
    public final boolean test(View view){
        this.sheet.w(this.state);
        return true;
    }
}
