/*
 * Holds one app row's eight values and binds them when the driver passes in a prepared statement.
 * AppQueries.insert builds one per call and hands it to driver.execute.
 */
package com.drabeto.common

internal class AppInsertBinder(
  public val appName: kotlin.String,
  public val packageName: kotlin.String,
  public val appType: kotlin.Long,
  public val jumpTo: kotlin.String,
  public val urlSchema: kotlin.String,
  public val clientOs: kotlin.String,
  public val iconBase64: kotlin.String,
  public val lastUsed: kotlin.Long
) : (kotlin.Any?) -> kotlin.Unit {
  /**
   * Placeholders are zero-based, 0 to 7, in INSERT column order.
   */
  public override operator fun invoke(statement: kotlin.Any?) {
    // The cast throws ClassCastException if anything but a SqlPreparedStatement is passed.
    val stmt = statement as app.cash.sqldelight.db.SqlPreparedStatement
    stmt.bindString(0, appName)
    stmt.bindString(1, packageName)
    stmt.bindLong(2, appType)
    stmt.bindString(3, jumpTo)
    stmt.bindString(4, urlSchema)
    stmt.bindString(5, clientOs)
    stmt.bindString(6, iconBase64)
    stmt.bindLong(7, lastUsed)
  }
}
