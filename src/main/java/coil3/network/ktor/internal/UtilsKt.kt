package coil3.network.ktor.internal

import coil3.network.j_2
import coil3.network.k_2
import i4.m_2
import i4.w_2
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.nio.copyTo
import java.io.RandomAccessFile
import java.util.LinkedHashMap

internal suspend fun j_2.toHttpRequestBuilder(): HttpRequestBuilder {
    return HttpRequestBuilder().apply {
        url.takeFrom(this@toHttpRequestBuilder.a)
        // Known method names reuse Ktor's shared HttpMethod constants; any other name passes
        // through unchanged as a custom method.
        method = when (val methodName = this@toHttpRequestBuilder.b) {
            HttpMethod.Get.value -> HttpMethod.Get
            HttpMethod.Post.value -> HttpMethod.Post
            HttpMethod.Put.value -> HttpMethod.Put
            HttpMethod.Patch.value -> HttpMethod.Patch
            HttpMethod.Delete.value -> HttpMethod.Delete
            HttpMethod.Head.value -> HttpMethod.Head
            HttpMethod.Options.value -> HttpMethod.Options
            else -> HttpMethod(methodName)
        }
        // Every value of a header is added, so repeated header values are kept.
        for ((key, values) in this@toHttpRequestBuilder.c.a) {
            headers.p(key, values)
        }
    }
}

internal suspend fun HttpResponse.toNetworkResponse(
    networkRequest: j_2,
): k_2 {
    val code = status.value
    val sentRequestAtMillis = requestTime.timestamp
    val receivedResponseAtMillis = responseTime.timestamp
    // Header names are stored in lower case
    val headerMap = LinkedHashMap<String, List<String>>()
    // Names differing only in case collapse to one key, and the later entry replaces the earlier
    // one.
    for ((key, values) in headers.entries()) {
        headerMap[key.lowercase()] = values.toList()
    }
    val networkHeaders = coil3.network.i(headerMap.toMap())
    val body = c_2(bodyAsChannel())
    return k_2(
        networkRequest,
        code,
        sentRequestAtMillis,
        receivedResponseAtMillis,
        networkHeaders,
        body,
        this,
    )
}

internal suspend fun ByteReadChannel.writeTo(fileSystem: m_2, path: w_2) {
    // The other branch writes through a RandomAccessFile opened "rw", which creates the file if
    // missing; both paths close the target even on failure.
    if (fileSystem != m_2.a) {
        i4.b_2.b(fileSystem.k(path, false)).use { sink ->
            copyTo(sink, Long.MAX_VALUE)
        }
    } else {
        RandomAccessFile(path.f(), "rw").use { file ->
            copyTo(file.channel, Long.MAX_VALUE)
        }
    }
}
