/*
 * Immutable server entry whose delay defaults to -1 and device network fields default to empty.
 */
package app.model

data class Server(
	val name: String,
	val connectType: String,
	val id: Int,
	val addr: String,
	val port: String,
	val delay: Int = -1,
	val devIp: String = "",
	val devMask: String = "",
	val devGateway: String = ""
) {
}
