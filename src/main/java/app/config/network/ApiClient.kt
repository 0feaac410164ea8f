/*
 * Builds the shared HTTP stack once, when the object is first used. It makes an OkHttp client with
 * timeouts and interceptors, wraps it in Retrofit with custom converter and call adapter
 * factories, and exposes the ApiService proxy through api.
 */
package app.config.network

import app.config.network.converter.ApiCallAdapterFactory
import app.net.converter.ApiConverterFactory
import app.common.DebugFlags
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

object ApiClient {

    @JvmField
    var api: ApiService

    /**
     * Applied to connect, read and write separately, each in seconds; a long transfer can run past
     * 30 seconds as long as no single phase waits that long.
     */
    private const val HTTP_TIMEOUT: Long = 30

    init {
        val client = OkHttpClient.Builder()
        client.connectTimeout(HTTP_TIMEOUT, TimeUnit.SECONDS)
        client.readTimeout(HTTP_TIMEOUT, TimeUnit.SECONDS)
        client.writeTimeout(HTTP_TIMEOUT, TimeUnit.SECONDS)
        if (DebugFlags.enabled) {
            val interceptor = HttpLoggingInterceptor()
            interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)
            client.addInterceptor(interceptor)
        }

        // Added after the logging interceptor, so changes it makes to a request are not part of
        // what gets logged.
        client.addInterceptor(HeaderInterceptor())

        val retrofit = Retrofit.Builder()
            .client(client.build())
            .addConverterFactory(ApiConverterFactory())
            .addCallAdapterFactory(ApiCallAdapterFactory())
            .baseUrl(com.belvitec.qjp.pelnovel.BuildConfig.url("https://api.service.example"))
            .build()

        api = retrofit.create(ApiService::class.java)
    }
}
