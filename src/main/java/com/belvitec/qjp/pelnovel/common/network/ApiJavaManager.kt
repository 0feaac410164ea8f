/*
 * Builds, on first access of the object, the OkHttp client and Retrofit instance behind
 * ApiJavaService, and stores the generated service in apiService. Outside dev mode the client
 * bypasses any system proxy. The connect, read and write timeouts are all 30 seconds, and debug
 * builds log basic request lines. Responses go through the custom converter and call adapter,
 * which let service methods return LuckyRequest.
 */
package com.belvitec.qjp.pelnovel.common.network

import com.belvitec.qjp.pelnovel.common.GlobalApp
import com.belvitec.qjp.pelnovel.common.network.convert.LuckyCallAdapterFactory
import com.belvitec.qjp.pelnovel.common.network.convert.LuckyConverterFactory
import com.belvitec.qjp.pelnovel.common.util.LogUtil

import java.net.Proxy
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

object ApiJavaManager {

    /**
     * Assigned inside init, so it is ready as soon as the object is first touched.
     */
    lateinit var apiService: ApiJavaService

    private const val DEFAULT_TIMEOUT = 30L

    init {
        val httpClientBuilder = OkHttpClient.Builder().apply {
            if (!GlobalApp.isDev()) {
                proxy(Proxy.NO_PROXY)
            }
            connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            if (LogUtil.DEBUG) {
                addInterceptor(HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.BASIC
                })
            }
            // Added after the logger, so the logger sees each request before BaseInterceptor
            // handles it.
            addInterceptor(BaseInterceptor())
        }
        val retrofitBuilder = Retrofit.Builder().apply {
            client(httpClientBuilder.build())
            addConverterFactory(LuckyConverterFactory.create())
            addCallAdapterFactory(LuckyCallAdapterFactory.create())
            baseUrl("https://api-qa.example")
        }
        apiService = retrofitBuilder.build().create(ApiJavaService::class.java)
    }
}
