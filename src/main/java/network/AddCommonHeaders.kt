package network

import app.util.AppHelpers
import io.ktor.client.request.HttpRequestBuilder

/** AppHelpers.addCommonHeaders on this request. */
fun HttpRequestBuilder.addCommonHeaders(extraHeaders: LinkedHashMap<String, String>) =
    AppHelpers.addCommonHeaders(this, extraHeaders)
