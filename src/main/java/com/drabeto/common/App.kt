/*
 * Holds one app entry: names, a numeric type, a jump target, a URL schema, the client OS, a base64
 * icon and a last-used Long.
 */
package com.drabeto.common

/**
 * equals, hashCode and copy use all eight fields.
 */
public data class App(
    public val app_name: String,
    public val package_name: String,
    public val app_type: Long,
    public val jump_to: String,
    public val url_schema: String,
    public val client_os: String,
    public val icon_base64: String,
    public val last_used: Long,
) {
    /**
     * The full icon_base64 string is included.
     */
    override fun toString(): String =
        "App(app_name=$app_name, package_name=$package_name, app_type=$app_type, jump_to=$jump_to, url_schema=$url_schema, client_os=$client_os, icon_base64=$icon_base64, last_used=$last_used)"
}
