/*
 * Holds one public raw-typed ConcurrentHashMap that callers share directly as a cache.
 */
package app.reflect;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentCache {

    public final ConcurrentHashMap cache = new ConcurrentHashMap();
}
