/*
 * RippleBackground is a seven-element int array, and the seven RippleBackground_ fields hold the
 * positions 0 to 6. For example, RippleBackground_rb_radius is 2, the position of 2130903994.
 * Neither the array nor the positions is final, so changing one without the other breaks the
 * match.
 */
package com.drabeto.app;

public abstract class StyleableResources {
    public static int RippleBackground_rb_color = 0;
    public static int RippleBackground_rb_duration = 1;
    public static int RippleBackground_rb_radius = 2;
    public static int RippleBackground_rb_rippleAmount = 3;
    public static int RippleBackground_rb_scale = 4;
    public static int RippleBackground_rb_strokeWidth = 5;
    public static int RippleBackground_rb_type = 6;
    public static int[] RippleBackground = {2130903992, 2130903993, 2130903994, 2130903995, 2130903996, 2130903997,
            2130903998};
}
