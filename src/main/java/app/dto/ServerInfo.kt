/*
 * Holds one server's details with every field non-null; only delay and selected are var, so they
 * alone can change after construction.
 */
package app.dto

data class ServerInfo(
    val id: Int,
    val sn: String,
    val mode: String,
    val name: String,
    val onlineTime: String,
    val version: String,
    val addr: String,
    val shortName: String,
    val port: String,
    val addTime: String,
    val isActive: Int,
    val isDelete: Int,
    val isOnline: Int,
    val isEntry: Int,
    val connectType: String,
    var delay: Int,
    var selected: Boolean
)
