/*
 * Pairs two independent Lsq2 VelocityTracker1D instances, one per axis, so x and y velocities are
 * estimated separately, with a timestamp field kept alongside.
 */
package app.gesture.velocity;

import androidx.compose.ui.input.pointer.util.VelocityTracker1D$Strategy;

public final class VelocityTracker2D {
    public long timestamp;
    public final VelocityTracker1D xTracker;
    public final VelocityTracker1D yTracker;

    public VelocityTracker2D() {
        VelocityTracker1D$Strategy strategy = VelocityTracker1D$Strategy.Lsq2;
        this.xTracker = new VelocityTracker1D(strategy);
        this.yTracker = new VelocityTracker1D(strategy);
    }
}
