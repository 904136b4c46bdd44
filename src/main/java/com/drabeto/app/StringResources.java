/*
 * String identifiers held as public static int fields that other code reads by name. Fields are in
 * name order by character code, and values rise with that order from 2131755035 to 2131755586.
 * Values skip in places, so none can be derived from a neighbour. None is final, so each read
 * happens at run time and a reassignment is seen by every reader. Related names end up scattered
 * wherever sorting places them.
 */
package com.drabeto.app;

public abstract class StringResources {
    public static int abi_mismatch = 2131755035;
    /**
     * aes_iv and aes_key are adjacent, at 2131755036 and 2131755037. The next field,
     * allowed_vpn_apps_info, holds 2131755039, which skips 2131755038.
     */
    public static int aes_iv = 2131755036;
    public static int aes_key = 2131755037;
    public static int allowed_vpn_apps_info = 2131755039;
    public static int app_access_type = 2131755041;
    /**
     * From app_access_type down to app_version_code, 94 fields hold the unbroken run 2131755041 to
     * 2131755134, each one above the field before it. Adding a name inside this run while keeping
     * it unbroken would mean shifting every later value.
     */
    public static int app_application = 2131755042;
    public static int app_auto_select_node = 2131755043;
    public static int app_avatar = 2131755044;
    public static int app_cancel = 2131755045;
    public static int app_click_to_connect = 2131755046;
    public static int app_confirm = 2131755047;
    public static int app_connected = 2131755048;
    public static int app_connecting = 2131755049;
    public static int app_connection_duration = 2131755050;
    public static int app_connection_time = 2131755051;
    public static int app_copy = 2131755052;
    public static int app_disconnect = 2131755053;
    public static int app_downstream = 2131755054;
    public static int app_error_retry = 2131755055;
    public static int app_feedback_and_advice = 2131755056;
    public static int app_feedback_input_limit = 2131755057;
    public static int app_feedback_notice = 2131755058;
    public static int app_feedback_submit = 2131755059;
    public static int app_feedback_submit_error = 2131755060;
    public static int app_feedback_submit_success = 2131755061;
    public static int app_help_center = 2131755062;
    public static int app_home = 2131755063;
    public static int app_ipv4_address = 2131755064;
    public static int app_ipv4_default_gateway = 2131755065;
    public static int app_ipv4_subnet_mask = 2131755066;
    public static int app_jitter = 2131755067;
    public static int app_latency = 2131755068;
    public static int app_log_details = 2131755069;
    public static int app_logs = 2131755070;
    public static int app_logs_past_week = 2131755071;
    public static int app_mine = 2131755072;
    public static int app_my_applications = 2131755073;
    /**
     * app_name holds 2131755074, the same value as R.string.app_name in
     * com.tencent.bugly.nativecrashreport. They are separate mutable fields, so changing one
     * leaves the other as it is.
     */
    public static int app_name = 2131755074;
    public static int app_network_info = 2131755075;
    public static int app_new_password = 2131755076;
    public static int app_no_applications = 2131755077;
    public static int app_no_logs = 2131755078;
    public static int app_no_longer_exists = 2131755079;
    public static int app_no_more = 2131755080;
    public static int app_no_nodes = 2131755081;
    public static int app_node = 2131755082;
    public static int app_not_connected = 2131755083;
    public static int app_old_password = 2131755084;
    public static int app_organization_id = 2131755085;
    public static int app_packet_loss = 2131755086;
    public static int app_password_account_hint = 2131755087;
    public static int app_password_alphabet_rule = 2131755088;
    public static int app_password_change_success = 2131755089;
    public static int app_password_character_rule = 2131755090;
    public static int app_password_check_account = 2131755091;
    public static int app_password_digit_rule = 2131755092;
    public static int app_password_email_verification_code = 2131755093;
    public static int app_password_email_verification_code_hint = 2131755094;
    public static int app_password_enterprise_code_hint = 2131755095;
    public static int app_password_length_rule = 2131755096;
    public static int app_password_not_same = 2131755097;
    public static int app_password_reset_password = 2131755098;
    public static int app_password_reset_success = 2131755099;
    public static int app_password_retry_verification_hint = 2131755100;
    public static int app_password_rule = 2131755101;
    public static int app_password_send_email_code_success = 2131755102;
    public static int app_password_send_verification_code = 2131755103;
    public static int app_password_unsupported_character_rule = 2131755104;
    public static int app_password_verification_code = 2131755105;
    public static int app_password_verification_code_hint = 2131755106;
    public static int app_problem_description = 2131755107;
    public static int app_processing = 2131755108;
    public static int app_product_description = 2131755109;
    public static int app_recently_used = 2131755110;
    public static int app_select_from_album = 2131755111;
    public static int app_select_node = 2131755112;
    public static int app_select_node_hint = 2131755113;
    public static int app_setting_up = 2131755114;
    public static int app_settings = 2131755115;
    public static int app_settings_auto_connect = 2131755116;
    public static int app_settings_check_update = 2131755117;
    public static int app_settings_logout = 2131755118;
    public static int app_settings_modify_password = 2131755119;
    public static int app_settings_no_update = 2131755120;
    public static int app_take_photo = 2131755121;
    public static int app_terminal_id = 2131755122;
    public static int app_upload_fail = 2131755123;
    public static int app_upload_success = 2131755124;
    public static int app_upstream = 2131755125;
    public static int app_user_company = 2131755126;
    public static int app_user_email = 2131755127;
    public static int app_user_info = 2131755128;
    public static int app_user_name = 2131755129;
    public static int app_user_organization_id = 2131755130;
    public static int app_user_phone = 2131755131;
    public static int app_user_protocol = 2131755132;
    public static int app_user_terminal_id = 2131755133;
    public static int app_version_code = 2131755134;
    /**
     * auth_username, at 2131755136, follows app_version_code at 2131755134 and skips 2131755135.
     */
    public static int auth_username = 2131755136;
    /**
     * Sorting spreads the rate names apart: bits_per_second is 2131755137, gbits_per_second
     * 2131755187, kbits_per_second 2131755201 and mbits_per_second 2131755325. Their values
     * therefore rise in the letter order b, g, k, m, not with unit size.
     */
    public static int bits_per_second = 2131755137;
    public static int building_configration = 2131755144;
    public static int built_by = 2131755145;
    public static int cannotparsecert = 2131755154;
    /**
     * The four channel_ fields hold the consecutive values 2131755155 to 2131755158. The sort
     * orders them description_background, description_status, name_background, name_status.
     */
    public static int channel_description_background = 2131755155;
    public static int channel_description_status = 2131755156;
    public static int channel_name_background = 2131755157;
    public static int channel_name_status = 2131755158;
    public static int config_error_found = 2131755166;
    public static int custom_route_format_error = 2131755167;
    public static int debug_build = 2131755168;
    public static int deprecated_tls_remote = 2131755173;
    public static int disallowed_vpn_apps_info = 2131755174;
    public static int dns_add_error = 2131755175;
    public static int dns_server_info = 2131755176;
    public static int error = 2131755180;
    public static int error_rsa_sign = 2131755183;
    public static int gbits_per_second = 2131755187;
    public static int getproxy_error = 2131755188;
    public static int ignore_multicast_route = 2131755191;
    /**
     * ip_add_error, ip_looks_like_subnet, ip_not_cidr and ipv4_format_error hold 2131755195 to
     * 2131755198. ipv4_format_error comes last because '_' sorts before 'v'.
     */
    public static int ip_add_error = 2131755195;
    public static int ip_looks_like_subnet = 2131755196;
    public static int ip_not_cidr = 2131755197;
    public static int ipv4_format_error = 2131755198;
    public static int jelly_keystore_alphanumeric_bug = 2131755200;
    public static int kbits_per_second = 2131755201;
    /**
     * keyChainAccessError, at 2131755202, comes before keychain_access, at 2131755203. The order
     * compares character codes, and uppercase 'C' sorts below lowercase 'c'.
     */
    public static int keyChainAccessError = 2131755202;
    public static int keychain_access = 2131755203;
    public static int keychain_nocacert = 2131755204;
    public static int last_openvpn_tun_config = 2131755205;
    public static int local_ip_info = 2131755206;
    /**
     * mbits_per_second jumps to 2131755325 from local_ip_info at 2131755206. That step of 119 is
     * the largest between any two neighbours in this class.
     */
    public static int mbits_per_second = 2131755325;
    public static int minidump_generated = 2131755326;
    public static int missing_ca_certificate = 2131755327;
    public static int missing_certificates = 2131755328;
    public static int missing_tlsauth = 2131755329;
    public static int mobile_info = 2131755330;
    public static int netstatus = 2131755394;
    public static int no_allowed_app = 2131755395;
    public static int no_ca_cert_selected = 2131755396;
    public static int no_error_found = 2131755397;
    public static int no_keystore_cert_selected = 2131755398;
    public static int no_vpn_support_image = 2131755400;
    /**
     * notifcation_title and notifcation_title_notconnect hold adjacent values, 2131755403 and
     * 2131755404. The shorter name comes first because it is a prefix of the longer one.
     */
    public static int notifcation_title = 2131755403;
    public static int notifcation_title_notconnect = 2131755404;
    public static int nought_alwayson_warning = 2131755405;
    public static int official_build = 2131755406;
    public static int opentun_no_ipaddr = 2131755407;
    public static int password = 2131755408;
    public static int permission_icon_app = 2131755414;
    public static int permission_revoked = 2131755415;
    public static int pkcs12_file_encryption_key = 2131755416;
    /**
     * The six privacy_ fields, from privacy_confirm_btn to privacy_welcome, hold 2131755417 to
     * 2131755422. private_key_password follows at 2131755423 because the 'c' in privacy sorts
     * below the 't' in private.
     */
    public static int privacy_confirm_btn = 2131755417;
    public static int privacy_desc_after_link = 2131755418;
    public static int privacy_desc_before_link = 2131755419;
    public static int privacy_desc_link = 2131755420;
    public static int privacy_quit_btn = 2131755421;
    public static int privacy_welcome = 2131755422;
    public static int private_key_password = 2131755423;
    /**
     * prompt shares its name with IdResources.prompt, but holds 2131755424 where that field holds
     * 2131231140. Code that uses both must qualify each by its class.
     */
    public static int prompt = 2131755424;
    public static int pw_request_dialog_prompt = 2131755501;
    public static int pw_request_dialog_title = 2131755502;
    public static int remote_no_server_selected = 2131755505;
    public static int remote_trust = 2131755506;
    public static int remote_warning = 2131755507;
    public static int reread_log = 2131755508;
    /**
     * route_ names come before routes_ names because '_' sorts below 's'. route_not_cidr to
     * route_rejected hold 2131755509 to 2131755511, and routes_debug to routes_info_incl hold
     * 2131755512 to 2131755514.
     */
    public static int route_not_cidr = 2131755509;
    public static int route_not_netip = 2131755510;
    public static int route_rejected = 2131755511;
    public static int routes_debug = 2131755512;
    public static int routes_info_excl = 2131755513;
    public static int routes_info_incl = 2131755514;
    public static int save_password = 2131755515;
    public static int screen_nopersistenttun = 2131755516;
    public static int screenoff_pause = 2131755517;
    public static int service_restarted = 2131755523;
    public static int session_ipv4string = 2131755524;
    public static int session_ipv6string = 2131755525;
    public static int shortcut_profile_notfound = 2131755526;
    public static int show_password = 2131755527;
    /**
     * The state_ fields span 2131755530 to 2131755555 but are not contiguous. state_disconnected
     * at 2131755536 is followed by state_exiting at 2131755538, and state_noprocess at 2131755541
     * by state_push at 2131755544.
     */
    public static int state_add_routes = 2131755530;
    public static int state_assign_ip = 2131755531;
    public static int state_auth = 2131755532;
    public static int state_auth_failed = 2131755533;
    public static int state_connected = 2131755534;
    public static int state_connecting = 2131755535;
    public static int state_disconnected = 2131755536;
    public static int state_exiting = 2131755538;
    public static int state_get_config = 2131755539;
    public static int state_nonetwork = 2131755540;
    public static int state_noprocess = 2131755541;
    public static int state_push = 2131755544;
    public static int state_reconnecting = 2131755545;
    public static int state_resolve = 2131755546;
    public static int state_screenoff = 2131755547;
    public static int state_tcp_connect = 2131755548;
    /**
     * state_user_vpn_password and state_user_vpn_permission are each followed directly by their
     * _cancelled forms, at 2131755549/2131755550 and 2131755551/2131755552. A name sorts before
     * any longer name it prefixes.
     */
    public static int state_user_vpn_password = 2131755549;
    public static int state_user_vpn_password_cancelled = 2131755550;
    public static int state_user_vpn_permission = 2131755551;
    public static int state_user_vpn_permission_cancelled = 2131755552;
    public static int state_userpause = 2131755553;
    public static int state_wait = 2131755554;
    public static int state_waitconnectretry = 2131755555;
    public static int statusline_bytecount = 2131755557;
    /**
     * The six tip_ fields are contiguous, from 2131755562 to 2131755567.
     */
    public static int tip_ca_error = 2131755562;
    public static int tip_chose_node = 2131755563;
    public static int tip_config_fail = 2131755564;
    public static int tip_copy_to_clipboard = 2131755565;
    public static int tip_invalid_node = 2131755566;
    public static int tip_policy_error = 2131755567;
    public static int tun_error_helpful = 2131755571;
    public static int tun_open_error = 2131755572;
    public static int unhandled_exception = 2131755573;
    public static int unhandled_exception_context = 2131755574;
    public static int unknown_state = 2131755575;
    public static int using_proxy = 2131755580;
    /**
     * volume_byte, volume_gbyte, volume_kbyte and volume_mbyte hold 2131755581 to 2131755584 in
     * that order. That order is alphabetical, not by unit size, so gbyte's value sits below
     * kbyte's.
     */
    public static int volume_byte = 2131755581;
    public static int volume_gbyte = 2131755582;
    public static int volume_kbyte = 2131755583;
    public static int volume_mbyte = 2131755584;
    public static int vpn_launch_title = 2131755585;
    /**
     * warn_no_dns holds the largest value here, 2131755586. A field placed after it by name would
     * need a larger value to keep values rising with the order.
     */
    public static int warn_no_dns = 2131755586;
}
