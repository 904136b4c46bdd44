package com.drabeto.common

import app.di.definitions.DispatchFunction

public class AppQueries(
  driver: app.cash.sqldelight.driver.android.e_2,
) : app.cash.sqldelight.c_2(driver) {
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
    // The binder's index order must match the column list in the query below.
    val parameters = AppInsertBinder(app_name, package_name, app_type, jump_to, url_schema, client_os, icon_base64, last_used)
    // INSERT OR REPLACE deletes a row that conflicts on a unique or primary key and inserts this
    // one instead of failing.
    val query = """
          |INSERT OR REPLACE INTO app (app_name, package_name, app_type, jump_to, url_schema, client_os, icon_base64, last_used)
          |VALUES (?, ?, ?, ?, ?, ?, ?, ?)
          """.trimMargin()
    a.b(identifier, query, parameters)
    a(DispatchFunction(19))
  }
}
