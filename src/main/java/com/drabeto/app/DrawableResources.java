/*
 * Drawable identifiers held as public static int fields. They are listed in name order by
 * character code, and their values rise down the list from 2131558400 to 2131558487. They are not
 * final, so reads happen at run time and a reassignment is seen by every reader. Values skip in
 * places, for example from 2131558401 to 2131558405, so no value can be worked out by counting
 * from a neighbour.
 */
package com.drabeto.app;

public abstract class DrawableResources {
    public static int ic_launcher = 2131558400;
    public static int ic_launcher_round = 2131558401;
    public static int icon_app = 2131558405;
    public static int icon_bottom = 2131558407;
    /**
     * icon_click_connect, icon_click_connecting and icon_click_disconnect hold the consecutive
     * values 2131558408 to 2131558410. icon_disconnected sits further down by name, at 2131558419.
     */
    public static int icon_click_connect = 2131558408;
    public static int icon_click_connecting = 2131558409;
    public static int icon_click_disconnect = 2131558410;
    public static int icon_close = 2131558411;
    public static int icon_close_b = 2131558412;
    public static int icon_connected = 2131558414;
    public static int icon_connecting = 2131558415;
    public static int icon_copy = 2131558416;
    public static int icon_default_app = 2131558417;
    public static int icon_delay = 2131558418;
    public static int icon_disconnected = 2131558419;
    public static int icon_down = 2131558421;
    public static int icon_downstream = 2131558422;
    public static int icon_head = 2131558423;
    public static int icon_head_s = 2131558424;
    public static int icon_home = 2131558425;
    public static int icon_jitter = 2131558426;
    public static int icon_latency = 2131558427;
    public static int icon_ldap = 2131558428;
    public static int icon_left = 2131558429;
    public static int icon_log = 2131558431;
    public static int icon_log_tip = 2131558432;
    public static int icon_logo = 2131558433;
    public static int icon_logo_l = 2131558434;
    public static int icon_logo_m = 2131558435;
    public static int icon_logo_s = 2131558436;
    /**
     * The icon_nav_ entries come as selected/unselected pairs for app, home, log and mine. Each
     * pair holds two adjacent values, for example 2131558437 and 2131558438. The selected name
     * comes first in each of the four pairs because 's' sorts before 'u'.
     */
    public static int icon_nav_app_selected = 2131558437;
    public static int icon_nav_app_unselected = 2131558438;
    public static int icon_nav_home_selected = 2131558439;
    public static int icon_nav_home_unselected = 2131558440;
    public static int icon_nav_log_selected = 2131558441;
    public static int icon_nav_log_unselected = 2131558442;
    public static int icon_nav_mine_selected = 2131558443;
    public static int icon_nav_mine_unselected = 2131558444;
    public static int icon_net = 2131558445;
    public static int icon_node_info = 2131558446;
    public static int icon_packet_loss = 2131558447;
    public static int icon_power = 2131558450;
    public static int icon_progress = 2131558451;
    public static int icon_protocol = 2131558452;
    public static int icon_protocol_s = 2131558453;
    public static int icon_pw = 2131558454;
    public static int icon_pw_s = 2131558455;
    public static int icon_right = 2131558458;
    public static int icon_right_arrow = 2131558459;
    public static int icon_selected = 2131558462;
    public static int icon_set = 2131558463;
    public static int icon_settings = 2131558464;
    public static int icon_switch_disable = 2131558466;
    public static int icon_switch_enable = 2131558467;
    public static int icon_up = 2131558468;
    public static int icon_upstream = 2131558469;
    public static int img_avatar = 2131558470;
    /**
     * The connected/unconnected button backgrounds hold adjacent values, 2131558471 and
     * 2131558472, and connected comes first by name.
     */
    public static int img_bg_connect_btn_connected = 2131558471;
    public static int img_bg_connect_btn_unconnected = 2131558472;
    /**
     * img_bg_wave_1 to img_bg_wave_3 hold 2131558473 to 2131558475, so the suffix and the value
     * rise together by one. Each is still a separate mutable field that can be reassigned on its
     * own.
     */
    public static int img_bg_wave_1 = 2131558473;
    public static int img_bg_wave_2 = 2131558474;
    public static int img_bg_wave_3 = 2131558475;
    public static int img_home_title = 2131558481;
    public static int img_mine_bottom_logo = 2131558482;
    public static int img_no_app = 2131558483;
    public static int img_no_log = 2131558484;
    public static int img_no_node = 2131558485;
    public static int img_world_map = 2131558486;
    public static int login_bg = 2131558487;
}
