package core.di

import com.drabeto.common.network.KtorClientConfigurator
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.http.Url
import org.koin.dsl.module

/** The app's one HttpClient, set up by KtorClientConfigurator(2). */
val coreModule = module {
    single {
        HttpClient(OkHttp) { KtorClientConfigurator(2)(this) }.apply {
            // -Dapp.api.url=http://host:port sends every request there (scheme, host and port; path kept).
            plugin(HttpSend).intercept { request ->
                System.getProperty("app.api.url")?.let { Url(it) }?.let { base ->
                    request.url.protocol = base.protocol
                    request.url.host = base.host
                    request.url.port = base.specifiedPort
                }
                execute(request)
            }
        }
    }
}
