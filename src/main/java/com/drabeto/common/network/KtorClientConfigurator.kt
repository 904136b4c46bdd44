/*
 * Sets up a Ktor HTTP client from a function object, so one class serves as the setup block for
 * the client and for two of its plugins. Index 2 sets timeouts, logging and JSON handling. It also
 * creates instances with index 0 and 1 to configure the response observer and the validator. Ktor
 * runs those nested instances when it applies each plugin's config.
 */
package com.drabeto.common.network

import com.drabeto.app.repo.RepoHelper
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.observer.ResponseObserver
import io.ktor.client.plugins.observer.ResponseObserverConfig
import io.ktor.serialization.kotlinx.json.json
import serialization.JsonSettings

/**
 * Index picks the setup: 0 response observer, 1 validator, 2 whole client. Any other index does
 * nothing, and a config of the wrong type throws ClassCastException.
 */
class KtorClientConfigurator(val index: Int) : (Any?) -> Unit {
    override fun invoke(config: Any?) {
        when (index) {
            0 -> (config as ResponseObserverConfig).onResponse {
                println("AppDebug HTTP ResponseObserver status: ${it.status.value}")
            }

            1 -> (config as HttpCallValidatorConfig).handleResponseExceptionWithRequest { _, _ ->
            }

            2 -> (config as HttpClientConfig<*>).apply {
                // Non-2xx responses throw instead of being returned.
                expectSuccess = true
                install(HttpTimeout) {
                    // All three limits are 15000 ms, that is 15 seconds.
                    requestTimeoutMillis = 15000
                    socketTimeoutMillis = 15000
                    connectTimeoutMillis = 15000
                }

                install(ResponseObserver, KtorClientConfigurator(0))

                HttpResponseValidator(KtorClientConfigurator(1))

                install(Logging) {
                    // Log lines go to a RepoHelper instance; INFO records request and response
                    // lines without bodies.
                    logger = RepoHelper()
                    level = LogLevel.INFO
                }

                install(ContentNegotiation) {
                    // The shared JsonSettings.json instance decides how bodies are serialized.
                    json(JsonSettings.json)
                }
            }
        }
    }
}
