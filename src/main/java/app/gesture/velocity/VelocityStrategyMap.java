/*
 * Builds a table indexed by VelocityTracker1D$Strategy ordinal: Impulse maps to 1, Lsq2 to 2, and
 * every other entry stays 0. A NoSuchFieldError for either constant leaves that entry at 0 too.
 */
package app.gesture.velocity;

import androidx.compose.ui.input.pointer.util.VelocityTracker1D$Strategy;

public abstract class VelocityStrategyMap {
    public static final int[] $SwitchMap$androidx$compose$ui$input$pointer$util$VelocityTracker1D$Strategy;

    static {
        int[] mapping = new int[VelocityTracker1D$Strategy.values().length];
        try {
            mapping[VelocityTracker1D$Strategy.Impulse.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VelocityTracker1D$Strategy.Lsq2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$ui$input$pointer$util$VelocityTracker1D$Strategy = mapping;
    }
}
