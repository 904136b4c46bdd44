/*
 * SQLDelight queries for the server table: select reads rows through a mapper, and insertServer
 * writes a row, then notifies listeners on "server" so live select queries re-run.
 */
package com.drabeto.common

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

public class ServerQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Columns are read by position in SELECT order, and the !! calls require all six to be non-null.
   */
  public fun <T : Any> select(mapper: (
    id: Long,
    server_id: Long,
    name: String,
    connect_type: String,
    addr: String,
    port: String,
  ) -> T): Query<T> = Query(781782322, arrayOf("server"), driver, "Server.sq", "select", """
  |SELECT server.id, server.server_id, server.name, server.connect_type, server.addr, server.port
  |FROM server
  """.trimMargin()) { cursor ->
    mapper(cursor.getLong(0)!!, cursor.getLong(1)!!, cursor.getString(2)!!, cursor.getString(3)!!,
        cursor.getString(4)!!, cursor.getString(5)!!)
  }

  /**
   * The same query, with each row mapped into a Server by ServerCreator.
   */
  public fun select(): Query<Server> = select(ServerCreator())

  /**
   * Keeps one row: the binder always binds id 1, so each call replaces the stored server.
   */
  public fun insertServer(
    server_id: Long,
    name: String,
    connect_type: String,
    addr: String,
    port: String,
  ) {
    // 6 is the bound parameter count, matching the six placeholders.
    driver.execute(1686603538, """
        |INSERT OR REPLACE INTO server (id, server_id, name, connect_type, addr, port)
        |VALUES (?, ?, ?, ?, ?, ?)
        """.trimMargin(), 6, ServerInsertBinder(server_id, name, connect_type, addr, port))
    notifyQueries(1686603538) { emit -> emit("server") }
  }
}
