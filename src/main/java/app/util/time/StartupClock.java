/*
 * Records System.nanoTime once, at class initialization, as a fixed reference point.
 */
package app.util.time;

public abstract class StartupClock {
    public static final int origin;
    public static final long startNanos;

    static {
        origin = 0;
        startNanos = System.nanoTime();
    }
}
