/*
 * Checks once, at class load, whether java.lang.ClassValue can be loaded, and keeps the answer in
 * a constant.
 */
package app.reflect;

public abstract class ClassValueSupport {
    /** Whether the runtime provides {@code java.lang.ClassValue}. */
    public static final boolean classValueAvailable;
    static {
        boolean available = false;
        // Any Throwable, not only ClassNotFoundException, leaves the flag false.
        try {
            Class.forName("java.lang.ClassValue");
            available = true;
        } catch (Throwable ignored) {
        }
        classValueAvailable = available;
    }
}
