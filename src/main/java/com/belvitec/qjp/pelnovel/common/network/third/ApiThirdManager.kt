/*
 * Builds, on first access to the object, the Retrofit service that posts request bodies to full
 * URLs given per call. The init block sets up an OkHttp client with 30-second connect, read and
 * write timeouts, adds basic request logging when LogUtil.DEBUG is on, and creates apiService with
 * LuckyCallAdapterFactory and ThirdConverterFactory attached.
 */
package com.belvitec.qjp.pelnovel.common.network.third

import com.belvitec.qjp.pelnovel.common.GlobalApp
import com.belvitec.qjp.pelnovel.common.network.convert.LuckyCallAdapterFactory
import com.belvitec.qjp.pelnovel.common.util.LogUtil
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

object ApiThirdManager {

    /**
     * Value is in seconds and is used for all three client timeouts.
     */
    private const val DEFAULT_TIMEOUT = 30

    /**
     * Assigned in the init block, so it is set before any code outside the object can read it.
     */
    lateinit var apiService: ApiThirdService

    init {
        val httpClientBuilder = OkHttpClient.Builder()
        if (!GlobalApp.isDev()) {
            // Outside dev builds, the client ignores any proxy configured on the system and always
            // connects directly.
            httpClientBuilder.proxy(Proxy.NO_PROXY) /*阻止抓包*/
        }
        httpClientBuilder.apply {
            connectTimeout(DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS)
            readTimeout(DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS)
            writeTimeout(DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS)
            if (LogUtil.DEBUG) {
                addInterceptor(HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.BASIC
                })
            }
        }
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl("")
            .client(httpClientBuilder.build())
            .addCallAdapterFactory(LuckyCallAdapterFactory.create())
            .addConverterFactory(ThirdConverterFactory.create())
            .build()
        apiService = retrofit.create(ApiThirdService::class.java)
    }


}
