package com.drabeto.app.repo

import java.text.SimpleDateFormat
import java.util.Date

open class RepoHelper : io.ktor.client.plugins.logging.Logger {

    override fun log(message: String) {
        val date = Date()
        // Per-thread cache of date formats keyed by pattern
        val formats = dateFormats.get()!!
        // SimpleDateFormat is not thread-safe, so each thread reuses its own instance from the
        // map.
        var format = formats["yyyy-MM-dd HH:mm:ss"]
        if (format == null) {
            format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            formats["yyyy-MM-dd HH:mm:ss"] = format
        }
        println(
            buildString {
                append(format.format(date))
                append("  ")
                append(message)
                // Two newlines leave a blank line between log entries.
                append("\n")
                append("\n")
            }
        )
    }

    companion object {
        private val dateFormats = ThreadLocal.withInitial { HashMap<String, SimpleDateFormat>() }
    }
}
