/*
 * Two layout identifiers held as mutable public static ints, in name order with rising values.
 */
package com.drabeto.app;

public abstract class LayoutResources {
    public static int api_confirm = 2131427356;
    public static int privacy_confirm_layout = 2131427458;
}
