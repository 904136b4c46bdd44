/*
 * Reads and writes the app table through a SqlDriver. selectAll maps each row through the caller's
 * mapper, or through AppCreator to get App. insert binds its eight arguments with AppInsertBinder,
 * then tells listeners on the "app" table to re-query.
 */
package com.drabeto.common

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

public class AppQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  public fun <T : Any> selectAll(mapper: (
    app_name: String,
    package_name: String,
    app_type: Long,
    jump_to: String,
    url_schema: String,
    client_os: String,
    icon_base64: String,
    last_used: Long,
  ) -> T): Query<T> = Query(-18886629, arrayOf("app"), driver, "App.sq", "selectAll", """
  |SELECT app.app_name, app.package_name, app.app_type, app.jump_to, app.url_schema, app.client_os, app.icon_base64, app.last_used
  |FROM app
  """.trimMargin()) { cursor ->
    // Column indexes 0 to 7 follow the select order; a null in any column throws.
    mapper(cursor.getString(0)!!, cursor.getString(1)!!, cursor.getLong(2)!!, cursor.getString(3)!!,
        cursor.getString(4)!!, cursor.getString(5)!!, cursor.getString(6)!!, cursor.getLong(7)!!)
  }

  /**
   * AppCreator's casts match the mapper's column types, so they succeed for every row read.
   */
  public fun selectAll(): Query<App> = selectAll(AppCreator())

  public fun insert(
    app_name: String,
    package_name: String,
    app_type: Long,
    jump_to: String,
    url_schema: String,
    client_os: String,
    icon_base64: String,
    last_used: Long,
  ) {
    val identifier = -1625578974
    val parameters = AppInsertBinder(app_name, package_name, app_type, jump_to, url_schema, client_os, icon_base64, last_used)
    val query = """
          |INSERT OR REPLACE INTO app (app_name, package_name, app_type, jump_to, url_schema, client_os, icon_base64, last_used)
          |VALUES (?, ?, ?, ?, ?, ?, ?, ?)
          """.trimMargin()
    // 8 is the placeholder count. OR REPLACE overwrites a row that clashes on a unique key instead
    // of failing.
    driver.execute(identifier, query, 8, parameters)
    // Without this, live selectAll results would not refresh after the write.
    notifyQueries(identifier) { emit -> emit("app") }
  }
}
