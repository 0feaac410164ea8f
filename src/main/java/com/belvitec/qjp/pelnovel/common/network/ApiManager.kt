/*
 * Sets up a second Retrofit client in the same way as ApiJavaManager and creates ApiService from
 * it. The setup bypasses the proxy outside dev mode, uses 30 second timeouts, adds debug logging
 * followed by BaseInterceptor, and uses the custom converter and call adapter. The init block runs
 * on first access of the object and also logs whether dev mode is on.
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

object ApiManager {

    lateinit var apiService: ApiService

    private const val DEFAULT_TIMEOUT = 30L

    init {
        val httpClientBuilder = OkHttpClient.Builder()
        // Logged before the proxy decision, so the output shows which branch the client setup
        // takes.
        LogUtil.debug("ApiManager->","init GlobalApp.isDev() : ${GlobalApp.isDev()}")
        if (!GlobalApp.isDev()) {
            httpClientBuilder.proxy(Proxy.NO_PROXY)
        }
        httpClientBuilder.run {
            connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            if (LogUtil.DEBUG) {
                addInterceptor(HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.BASIC
                })
            }
            // The interceptor order is the same as in ApiJavaManager, so the logger sees each
            // request before BaseInterceptor does.
            addInterceptor(BaseInterceptor())
        }
        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.run {
            client(httpClientBuilder.build())
            addConverterFactory(LuckyConverterFactory.create())
            addCallAdapterFactory(LuckyCallAdapterFactory.create())
            baseUrl("")
        }
        // apiService is lateinit and assigned only here, at the end of init.
        apiService = retrofitBuilder.build().create(ApiService::class.java)
    }
}
