/*
 * Binds a server row into statement slots 0 to 5, with the id first and the five constructor
 * values after it.
 */
package com.drabeto.common

internal class ServerInsertBinder(
  public val serverId: kotlin.Long,
  public val name: kotlin.String,
  public val connectType: kotlin.String,
  public val addr: kotlin.String,
  public val port: kotlin.String
) : (kotlin.Any?) -> kotlin.Unit {
  /**
   * The id is not a constructor argument, so every binder built here binds id 1.
   */
  public val id: kotlin.Long? = 1

  public override operator fun invoke(statement: kotlin.Any?) {
    val stmt = statement as app.cash.sqldelight.db.SqlPreparedStatement
    stmt.bindLong(0, id)
    stmt.bindLong(1, serverId)
    stmt.bindString(2, name)
    stmt.bindString(3, connectType)
    stmt.bindString(4, addr)
    stmt.bindString(5, port)
  }
}
