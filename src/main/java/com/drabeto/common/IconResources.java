/*
 * Holds drawable resource ids for shared icons. The fields are static ints that are not final, so
 * the values are read when the code runs.
 */
package com.drabeto.common;

public abstract class IconResources {
    public static int icon_back = 2131558406;
    public static int icon_loading = 2131558430;
    public static int icon_password_hidden = 2131558448;
    public static int icon_password_show = 2131558449;
    public static int icon_rect_check = 2131558456;
    public static int icon_rect_uncheck = 2131558457;
    public static int icon_round_check = 2131558460;
    public static int icon_round_uncheck = 2131558461;
}
