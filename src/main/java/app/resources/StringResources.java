/*
 * Holds static int identifiers, one per named text entry used around login, agreement and
 * verification. Each field is a plain non-final static, so code that uses it reads the value at
 * runtime and does not fold it in as a fixed constant.
 */
package app.resources;

public abstract class StringResources {
    public static int agree_user_protocol_notice = 2131755038;
    /**
     * From here to the end, each identifier is one more than the previous one, and the names run
     * in alphabetical order alongside them.
     */
    public static int login_account = 2131755207;
    public static int login_ad_auth = 2131755208;
    public static int login_agree_to = 2131755209;
    public static int login_auto_login = 2131755210;
    public static int login_dn = 2131755211;
    public static int login_email_verification = 2131755212;
    public static int login_email_verification_code = 2131755213;
    public static int login_email_verification_code_hint = 2131755214;
    public static int login_enterprise_code = 2131755215;
    public static int login_error = 2131755216;
    public static int login_error_retry = 2131755217;
    public static int login_forget_password = 2131755218;
    public static int login_input_hint = 2131755219;
    public static int login_loading = 2131755220;
    public static int login_login = 2131755221;
    public static int login_password = 2131755222;
    public static int login_personal_info_privacy_agreement = 2131755223;
    public static int login_remember_password = 2131755224;
    public static int login_send_email_code_success = 2131755225;
    public static int login_submit = 2131755226;
    public static int login_third_party_login = 2131755227;
    public static int login_token_empty = 2131755228;
    public static int login_user_info_empty = 2131755229;
    public static int login_verifying = 2131755230;
}
