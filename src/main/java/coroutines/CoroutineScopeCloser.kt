package coroutines

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * A [CoroutineScopeCloser] is simply a [CoroutineScope] that cancels its [CoroutineContext]
 * on [close].
 */
internal class CoroutineScopeCloser(override val coroutineContext: CoroutineContext) :
    AutoCloseable, CoroutineScope {
    /**
     * Closes this [CoroutineScopeCloser] by canceling the coroutines associated with this instance.
     */
    override fun close() {
        // With no Job in the context nothing is cancelled; repeated calls are harmless.
        coroutineContext[Job]?.cancel()
    }
}
