/*
 * Static int identifiers grouped under icon and background names; the fields are not final, so
 * readers get their current runtime values.
 */
package app.resources;

public abstract class IconResources {
    public static int icon_cloud = 2131558413;
    public static int icon_domain_auth = 2131558420;
    public static int icon_logo = 2131558433;
    public static int icon_small_zyl = 2131558465;
    public static int login_bg = 2131558487;
}
