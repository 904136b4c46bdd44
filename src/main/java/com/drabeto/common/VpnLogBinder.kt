/*
 * Holds two binders for log statements. VpnLogBinder puts the message in slot 0 and the date in
 * slot 1, while VpnLogDateBinder puts the date first and its fixed message second.
 */
package com.drabeto.common

internal class VpnLogBinder(
  public val date: kotlin.Long,
  public val logMessage: kotlin.String,
) : (kotlin.Any?) -> kotlin.Unit {
  public override operator fun invoke(statement: kotlin.Any?) {
    val stmt = statement as app.cash.sqldelight.db.SqlPreparedStatement
    stmt.bindString(0, logMessage)
    stmt.bindLong(1, date)
  }
}

internal class VpnLogDateBinder(
  public val date: kotlin.Long,
) : (kotlin.Any?) -> kotlin.Unit {
  public val logMessage: kotlin.String = ""

  public override operator fun invoke(statement: kotlin.Any?) {
    val stmt = statement as app.cash.sqldelight.db.SqlPreparedStatement
    stmt.bindLong(0, date)
    stmt.bindString(1, logMessage)
  }
}
