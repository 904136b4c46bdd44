/*
 * Supplies side sheet drag geometry for two edges. Edge 0 takes the first branch of every switch,
 * and any other value takes the second. All positions are computed from the behavior's fields l,
 * m, n, o and k, which are read on every call and never cached. getExpandedPosition and
 * getCollapsedPosition anchor the rest: progress, the hide tests and the hidden position for the
 * non-zero edge are all derived from them.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.sheet.ViewDragCallback;

public final class SideSheetDragCallback extends ViewDragCallback {
    /**
     * Any value other than 0 selects the second branch, not only 1.
     */
    public final int edge;
    public final SideSheetBehavior sheet;

    public SideSheetDragCallback(SideSheetBehavior sheet, int edge) {
        this.edge = edge;
        this.sheet = sheet;
    }
    @Override
    public final int getHiddenPosition() {
        switch (this.edge) {
            case 0:
                SideSheetBehavior sheet = this.sheet;
                // For example, l = 300 gives a hidden position of -300.
                return -sheet.l;
            default:
                return this.getExpandedPosition();
        }
    }

    @Override
    public final int getOuterEdge(View view) {
        switch (this.edge) {
            case 0:
                SideSheetBehavior sheet = this.sheet;
                int right = view.getRight();
                // Edge 0 pushes the view's right side outward by o; the other edge moves the left
                // side inward by o.
                return right + sheet.o;
            default:
                return view.getLeft() - this.sheet.o;
        }
    }

    @Override
    public final int getParentEdge(CoordinatorLayout coordinatorLayout) {
        switch (this.edge) {
            case 0:
                return coordinatorLayout.getLeft();
            default:
                return coordinatorLayout.getRight();
        }
    }

    @Override
    public final int getAxisDirection() {
        switch (this.edge) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public final boolean isFlingTowardEnd(float velocity) {
        switch (this.edge) {
            case 0:
                // Zero velocity counts as a fling toward neither end, for both edges.
                return velocity > 0f;
            default:
                return velocity < 0f;
        }
    }

    @Override
    public final boolean shouldHide(View view) {
        switch (this.edge) {
            case 0:
                int right = view.getRight();
                // Uses integer division. With l = 300, o = 0 and n = 0, expanded is 0 and
                // collapsed is -300, giving 150, so a right side below 150 hides the sheet.
                return right < (this.getExpandedPosition() - this.getCollapsedPosition()) / 2;
            default:
                int left = view.getLeft();
                SideSheetBehavior sheet = this.sheet;
                int m = sheet.m;
                int n = this.getExpandedPosition() + m;
                // Hides once the left side passes the midpoint between expanded and m. For
                // example, m = 1080 and expanded 780 give 1860 / 2 = 930, so left = 950 hides.
                return left > n / 2;
        }
    }

    // Horizontal fling faster than 500 counts as a fling
    @Override
    public final boolean isHorizontalFling(float xVelocity, float yVelocity) {
        switch (this.edge) {
            case 0:
                // The horizontal speed must be strictly greater, so a tie such as x = y = 800
                // returns false. Both edges use the same test: x = 600, y = 200 passes, while x =
                // 600, y = 700 does not.
                if (Math.abs(xVelocity) > Math.abs(yVelocity)) {
                    float abs = Math.abs(xVelocity);
                    if (abs > 500) {
                        return true;
                    }
                }
                return false;
            default:
                if (Math.abs(xVelocity) > Math.abs(yVelocity)) {
                    float abs = Math.abs(xVelocity);
                    if (abs > 500) {
                        return true;
                    }
                }
                return false;
        }
    }



    @Override
    public final boolean shouldSettle(View view, float velocity) {
        switch (this.edge) {
            case 0:
                float position = view.getLeft();
                SideSheetBehavior sheet = this.sheet;
                // Both branches use the same formula; they differ only in which side of the view
                // supplies the position.
                return Math.abs(velocity * sheet.k + position) > 0.5f;
            default:
                final float position_ = view.getRight();
                SideSheetBehavior sheet_ = this.sheet;
                return Math.abs(velocity * sheet_.k + position_) > 0.5f;
        }
    }

    @Override
    public final void setMargin(ViewGroup.MarginLayoutParams params, int margin) {
        switch (this.edge) {
            case 0:
                params.leftMargin = margin;
                break;
            default:
                params.rightMargin = margin;
        }
    }

    @Override
    public final void applyMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int position, int margin) {
        // The params change only while position is at most m; beyond that they keep their old
        // margin. Edge 0 writes the given margin, while the other edge ignores it and uses m -
        // position instead.
        switch (this.edge) {
            case 0:
                if (position <= this.sheet.m) {
                    marginLayoutParams.leftMargin = margin;
                }
                break;
            default:
                if (position <= this.sheet.m) {
                    marginLayoutParams.rightMargin = this.sheet.m - position;
                }
        }
    }

    @Override
    public final int getMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        // getMargin and getMarginValue read the same field for each edge.
        switch(this.edge) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    @Override
    public final int getMarginValue(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch(this.edge) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    @Override
    public final float computeProgress(int currentPosition) {
        switch (this.edge) {
            case 0:
                float min = this.getCollapsedPosition();
                // Float operands avoid integer division: collapsed -300, expanded 0 and current
                // -150 give 150 / 300 = 0.5. If both bounds are equal, the result is NaN or
                // infinity rather than an exception.
                return (currentPosition - min) / (this.getExpandedPosition() - min);
            default:
                float max = this.sheet.m;
                // Measured back from m: m = 1080, expanded 780 and current 930 give 150 / 300 =
                // 0.5.
                return (max - currentPosition) / (max - this.getExpandedPosition());
        }
    }

    @Override
    public final int getExpandedPosition() {
        switch (this.edge) {
            case 0:
                SideSheetBehavior sheet_ = this.sheet;
                // Clamped so it never goes below zero; for example, n = -50 and o = 20 give 0.
                return Math.max(0, sheet_.n + sheet_.o);
            default:
                SideSheetBehavior sheet = this.sheet;
                int n = sheet.m - sheet.l;
                // For example, m = 1080, l = 300 and o = 20 give 760.
                return Math.max(0, n - sheet.o);
        }
    }

    @Override
    public final int getCollapsedPosition() {
        switch (this.edge) {
            case 0:
                SideSheetBehavior sheet_ = this.sheet;
                // For example, l = 300 and o = 20 give -320, which lies beyond the hidden position
                // of -300.
                return -sheet_.l - sheet_.o;
            default:
                return this.sheet.m;
        }
    }

    @Override
    public final int getLimit() {
        switch (this.edge) {
            case 0:
                return this.sheet.o;
            default:
                SideSheetBehavior sheet = this.sheet;
                return sheet.m;
        }
    }
}
