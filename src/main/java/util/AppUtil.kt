package util

import android.content.Context

/** Holds the application context; VertexApplication sets it at start. */
object AppUtil {
    lateinit var context: Context
}
