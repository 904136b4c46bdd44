package task

import java.text.DecimalFormat
import java.util.concurrent.ScheduledExecutorService

/**
 * Counts the seconds of a connection; MainActivity schedules tick() once a second on executor.
 */
class TrafficTimer {
    var callback: ((String) -> Unit)? = null
    var elapsedSeconds = 0
    var executor: ScheduledExecutorService? = null
    private var format: DecimalFormat? = null

    /**
     * Advances the counter and hands "HH:mm:ss" to the callback; hours do not wrap, so 360000
     * seconds give 100:00:00.
     */
    fun tick() {
        val seconds = elapsedSeconds + 1
        elapsedSeconds = seconds
        val callback = callback ?: return
        val format = format ?: DecimalFormat("00").also { format = it }
        callback(
            format.format((seconds / 3600).toLong()) + ":" +
                format.format(((seconds % 3600) / 60).toLong()) + ":" +
                format.format((seconds % 60).toLong())
        )
    }
}
