/*
 * Server row with two Long ids plus name, connection type, address and port, all non-null.
 */
package com.drabeto.common

public data class Server(
    public val id: Long,
    public val server_id: Long,
    public val name: String,
    public val connect_type: String,
    public val addr: String,
    public val port: String,
)
