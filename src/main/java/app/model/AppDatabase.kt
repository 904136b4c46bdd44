package app.model

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.drabeto.common.AppQueries
import com.drabeto.common.ServerQueries
import com.drabeto.common.VpnLogQueries

/**
 * The app's SQLDelight database (file vertex_sqldelight.db): tables app, server and vpnlog.
 */
public class AppDatabase(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  public val appQueries: AppQueries = AppQueries(driver)

  public val serverQueries: ServerQueries = ServerQueries(driver)

  public val vpnLogQueries: VpnLogQueries = VpnLogQueries(driver)

  public companion object {
    /**
     * The one database of the process; VertexApplication sets it before anything reads it.
     */
    public var instance: AppDatabase? = null

    public val Schema: SqlSchema<QueryResult.Value<Unit>> = object : SqlSchema<QueryResult.Value<Unit>> {
      override val version: Long
        get() = 1

      override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
        // package_name keys an app, as the app lists key their items: INSERT OR REPLACE of an app
        // already stored replaces its row (last_used included).
        driver.execute(null, """
            |CREATE TABLE app (
            |  app_name TEXT NOT NULL,
            |  package_name TEXT NOT NULL PRIMARY KEY,
            |  app_type INTEGER NOT NULL,
            |  jump_to TEXT NOT NULL,
            |  url_schema TEXT NOT NULL,
            |  client_os TEXT NOT NULL,
            |  icon_base64 TEXT NOT NULL,
            |  last_used INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
        // One row only: the insert always binds id 1.
        driver.execute(null, """
            |CREATE TABLE server (
            |  id INTEGER NOT NULL PRIMARY KEY,
            |  server_id INTEGER NOT NULL,
            |  name TEXT NOT NULL,
            |  connect_type TEXT NOT NULL,
            |  addr TEXT NOT NULL,
            |  port TEXT NOT NULL
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE vpnlog (
            |  id INTEGER PRIMARY KEY AUTOINCREMENT,
            |  date INTEGER NOT NULL,
            |  log_message TEXT NOT NULL
            |)
            """.trimMargin(), 0)
        return QueryResult.Unit
      }

      override fun migrate(
        driver: SqlDriver,
        oldVersion: Long,
        newVersion: Long,
        vararg callbacks: AfterVersion,
      ): QueryResult.Value<Unit> = QueryResult.Unit
    }
  }
}
