/*
 * Holds a volatile SoftReference, so a reference written by one thread is seen by readers on other
 * threads.
 */
package app.reflect;

import java.lang.ref.SoftReference;

public final class SoftRefHolder {
    public volatile SoftReference ref;
}
