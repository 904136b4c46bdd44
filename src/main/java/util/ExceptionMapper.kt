package util

import com.drabeto.common.network.ErrorResult
import io.ktor.client.plugins.ResponseException

/**
 * Turns a failed call into an ErrorResult: an HTTP error status (the client throws on non-2xx)
 * keeps its status code, so 401/403 reach the session-expiry check; anything else is -1.
 */
object ExceptionMapper {
    fun map(e: Throwable): ErrorResult = when (e) {
        is ResponseException -> ErrorResult(e.response.status.value, e.message)
        else -> ErrorResult(-1, e.message)
    }
}
