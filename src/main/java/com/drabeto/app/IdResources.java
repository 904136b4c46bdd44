/*
 * View id values held as mutable public static ints, in name order with rising values. prompt here
 * holds 2131231140, a different value from StringResources.prompt.
 */
package com.drabeto.app;

public abstract class IdResources {
    public static int btn_privacy_confirm = 2131230837;
    public static int btn_privacy_confirm_quit = 2131230838;
    public static int check = 2131230859;
    public static int fillRipple = 2131230938;
    public static int icon = 2131230974;
    public static int prompt = 2131231140;
    public static int strokeRipple = 2131231237;
    public static int tv_privacy_desc = 2131231306;
}
