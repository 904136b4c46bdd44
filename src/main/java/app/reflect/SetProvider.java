/*
 * Supplies a raw Set of keys through its single method.
 */
package app.reflect;

import java.util.Set;

public interface SetProvider {
    Set getKeys();
}
