/*
 * Turns six untyped values, in the order id, server id, name, connection type, address, port, into
 * a Server. A null or mistyped value throws ClassCastException at its cast.
 */
package com.drabeto.common

internal class ServerCreator : (kotlin.Any?, kotlin.Any?, kotlin.Any?, kotlin.Any?, kotlin.Any?, kotlin.Any?) -> Server {
  override fun invoke(
    id: kotlin.Any?,
    serverId: kotlin.Any?,
    name: kotlin.Any?,
    connectType: kotlin.Any?,
    addr: kotlin.Any?,
    port: kotlin.Any?
  ): Server {
    return Server(
        id as kotlin.Long,
        serverId as kotlin.Long,
        name as kotlin.String,
        connectType as kotlin.String,
        addr as kotlin.String,
        port as kotlin.String
        )
  }
}
