/*
 * Color identifiers held as public static int fields and read by name from other code. They are
 * not final, so an assignment changes what every later reader sees.
 */
package com.drabeto.app;

public abstract class ColorResources {
    public static int black = 2131034145;
    public static int purple_200 = 2131034936;
    public static int purple_500 = 2131034937;
    public static int purple_700 = 2131034938;
    public static int rippleColor = 2131034939;
    public static int teal_200 = 2131034952;
    public static int teal_700 = 2131034953;
    public static int white = 2131034961;
}
