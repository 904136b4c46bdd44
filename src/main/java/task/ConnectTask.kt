package task

import android.app.Activity
import com.drabeto.app.ui.main.MainActivityUpdater
import java.net.InetAddress
import kotlin.math.abs

/**
 * Gateway monitor: one run probes target a number of times, one second apart, timing
 * InetAddress.isReachable. Each answered probe reports its delay and the jitter (mean change
 * between answered probes) through callback.updateProgress; at the end of the run the share of
 * unanswered probes goes to callback.applyPercent, which starts the next run.
 */
class ConnectTask {
    var activity: Activity? = null
    var target: String? = null
    var callback: MainActivityUpdater? = null

    @Volatile
    private var cancelled = false
    private var thread: Thread? = null

    fun execute() {
        thread = Thread({ run() }, "connect-task").apply {
            isDaemon = true
            start()
        }
    }

    fun cancel(mayInterruptIfRunning: Boolean) {
        cancelled = true
        if (mayInterruptIfRunning) thread?.interrupt()
    }

    private fun run() {
        var lost = 0
        var previous = -1f
        var jitterSum = 0f
        var jitterCount = 0
        try {
            val address = InetAddress.getByName(target)
            for (i in 0 until PROBES) {
                if (cancelled) return
                val start = System.nanoTime()
                val reached = try {
                    address.isReachable(TIMEOUT_MS)
                } catch (e: Exception) {
                    false
                }
                val delay = (System.nanoTime() - start) / 1_000_000f
                if (reached) {
                    if (previous >= 0) {
                        jitterSum += abs(delay - previous)
                        jitterCount++
                    }
                    previous = delay
                    val jitter = if (jitterCount == 0) 0f else jitterSum / jitterCount
                    post { callback?.updateProgress(delay, jitter) }
                } else {
                    lost++
                }
                if (i < PROBES - 1) Thread.sleep((INTERVAL_MS - delay.toLong()).coerceAtLeast(0))
            }
        } catch (e: InterruptedException) {
            return
        } catch (e: Exception) {
            // An address that cannot be resolved answers no probe.
            lost = PROBES
        }
        if (cancelled) return
        val loss = "${lost * 100 / PROBES}%"
        post { callback?.applyPercent(loss) }
    }

    private fun post(action: () -> Unit) {
        val activity = activity ?: return
        activity.runOnUiThread { if (!cancelled) action() }
    }

    companion object {
        private const val PROBES = 10
        private const val TIMEOUT_MS = 1000
        private const val INTERVAL_MS = 1000L
    }
}
