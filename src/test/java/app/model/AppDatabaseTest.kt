/*
 * Checks the SQL queries in AppDatabase against an SQLite database that lives only in memory: the
 * server table holds a single row, log rows are keyed by date and grow by appending, old log rows
 * are purged after seven days, and the app table keeps one row per package. JUnit builds a new
 * instance for each test, so each test gets its own driver and empty schema from the field
 * initializers. close() releases that driver after every test.
 */
package app.model

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules the jobs rest on, against an in-memory database built from AppDatabase.Schema. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppDatabaseTest {
    /**
     * A null database name makes the Android helper open an in-memory database, so no file is left
     * behind and no test sees another's rows.
     */
    private val driver = AndroidSqliteDriver(AppDatabase.Schema, ApplicationProvider.getApplicationContext<Context>(), null)
    private val db = AppDatabase(driver)

    @After
    fun close() = driver.close()

    @Test
    fun serverInsertReplacesTheSingleRow() {
        // Two inserts with different server ids end in one row whose id stays 1 and whose values
        // are the second insert's, so insertServer replaces the row instead of adding one.
        db.serverQueries.insertServer(7, "Tokyo", "udp", "10.0.0.7", "1194")
        db.serverQueries.insertServer(9, "Paris", "tcp", "10.0.0.9", "443")
        val rows = db.serverQueries.select().executeAsList()
        assertEquals(1, rows.size)
        assertEquals(listOf(1L, 9L, "Paris", "tcp", "10.0.0.9", "443"),
            rows[0].run { listOf(id, server_id, name, connect_type, addr, port) })
    }

    @Test
    fun updateLogAppendsToTheRowOfThatDate() {
        db.vpnLogQueries.insert(1000)
        db.vpnLogQueries.insert(2000)
        db.vpnLogQueries.updateLog("first\n", 2000)
        db.vpnLogQueries.updateLog("second\n", 2000)
        val rows = db.vpnLogQueries.selectAll().executeAsList()
        // selectAll returns the newest date first: 2000 before 1000.
        assertEquals(listOf(2000L, 1000L), rows.map { it.date })
        // updateLog appends to the message of the row whose date matches, so 2000 holds both lines
        // in call order. The 1000 row keeps the empty message its insert gave it.
        assertEquals(listOf("first\nsecond\n", ""), rows.map { it.log_message })
    }

    @Test
    fun removeOldDropsRowsOlderThanSevenDays() {
        // One day in milliseconds, 86,400,000. The L suffix makes the value a Long, to match
        // currentTimeMillis.
        val day = 24 * 60 * 60 * 1000L
        val now = System.currentTimeMillis()
        db.vpnLogQueries.insert(now - 8 * day)
        db.vpnLogQueries.insert(now - 6 * day)
        db.vpnLogQueries.insert(now)
        db.vpnLogQueries.removeOld()
        // The row 8 days old is gone and the row 6 days old stays, so the seven-day cutoff lies
        // between them. The survivors come newest first.
        assertEquals(listOf(now, now - 6 * day), db.vpnLogQueries.selectAll().executeAsList().map { it.date })
    }

    @Test
    fun appInsertOrReplaceKeepsOneRowPerPackage() {
        db.appQueries.insert("Mail", "com.example.mail", 1, "", "mail://", "android", "aWNvbg==", 100)
        db.appQueries.insert("Wiki", "com.example.wiki", 2, "https://wiki", "", "android", "", 200)
        // Same package_name as the first insert, so it replaces that row, keeping the new name and
        // last_used 300. The sort gives a fixed order for the assertion.
        db.appQueries.insert("Mail 2", "com.example.mail", 1, "", "mail://", "android", "aWNvbg==", 300)
        val rows = db.appQueries.selectAll().executeAsList().sortedBy { it.package_name }
        assertEquals(listOf("Mail 2" to 300L, "Wiki" to 200L), rows.map { it.app_name to it.last_used })
    }
}
