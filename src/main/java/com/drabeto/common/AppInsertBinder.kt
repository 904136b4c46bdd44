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
   * Placeholders are zero-based, 0 to 7, in INSERT column order; stmt.d takes the value before the
   * index.
   */
  public override operator fun invoke(statement: kotlin.Any?) {
    val stmt = statement as app.cash.sqldelight.driver.android.f_2
    stmt.a(0, appName)
    stmt.a(1, packageName)
    stmt.d(appType, 2)
    stmt.a(3, jumpTo)
    stmt.a(4, urlSchema)
    stmt.a(5, clientOs)
    stmt.a(6, iconBase64)
    stmt.d(lastUsed, 7)
  }
}
