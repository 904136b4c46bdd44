package com.drabeto.common

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

public class VpnLogQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Newest first.
   */
  public fun <T : Any> selectAll(mapper: (
    id: Long,
    date: Long,
    log_message: String,
  ) -> T): Query<T> = Query(159386050, arrayOf("vpnlog"), driver, "VpnLog.sq", "selectAll", """
  |SELECT vpnlog.id, vpnlog.date, vpnlog.log_message
  |FROM vpnlog
  |ORDER BY date DESC
  """.trimMargin()) { cursor ->
    mapper(cursor.getLong(0)!!, cursor.getLong(1)!!, cursor.getString(2)!!)
  }

  public fun selectAll(): Query<VpnLog> = selectAll(VpnLogCreator())

  /**
   * Starts the log row of one connection, keyed by its start time, with an empty message.
   */
  public fun insert(date: Long) {
    driver.execute(-1717266341, "INSERT INTO vpnlog (date, log_message)\nVALUES (?, ?)", 2,
        VpnLogDateBinder(date))
    notifyQueries(-1717266341) { emit -> emit("vpnlog") }
  }

  /**
   * Appends [log_message] to the row whose date is [date].
   */
  public fun updateLog(log_message: String, date: Long) {
    driver.execute(-73826184, """
        |UPDATE vpnlog SET log_message = log_message || ?
        |WHERE date = ?
        """.trimMargin(), 2, VpnLogBinder(date, log_message))
    notifyQueries(-73826184) { emit -> emit("vpnlog") }
  }

  /**
   * Deletes the rows dated before [cutoff], by default seven days before now.
   */
  public fun removeOld(cutoff: Long = System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000L) {
    driver.execute(-1137218112, "DELETE FROM vpnlog WHERE date < ?", 1) { bindLong(0, cutoff) }
    notifyQueries(-1137218112) { emit -> emit("vpnlog") }
  }
}
