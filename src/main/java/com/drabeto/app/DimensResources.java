/*
 * Two dimension identifiers held as mutable public static ints, in name order with consecutive
 * values.
 */
package com.drabeto.app;

public abstract class DimensResources {
    public static int rippleRadius = 2131100443;
    public static int rippleStrokeWidth = 2131100444;
}
