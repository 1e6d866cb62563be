/*
 * Assembles an OkHttpClient from an HttpConfig and an interceptor list: interceptors first, then
 * timeouts in seconds, retry on connection failure, TLS settings from SSLHelper and a disk cache
 * under the app cache directory.
 */
package com.daltavia.network.helper

import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.network.core.HttpConfig
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * 内容：定义默认的 http 配置
 */
class HttpClientHelper {

    /**
     * Lazy, so the context is first read when a client is built.
     */
    private val httpCacheFile: File by lazy {
        File(ArmsUtils.getContext().cacheDir, "cache")
    }

    fun provideOkHttpClient(httpConfig: HttpConfig, interceptorList: List<Interceptor>): OkHttpClient {
        val builder: OkHttpClient.Builder = OkHttpClient().newBuilder()
        if(interceptorList.isNotEmpty()) {
            // Interceptors are added in list order, which is the order OkHttp runs them.
            interceptorList.forEach{
                builder.addInterceptor(it)
            }
        }
        // With the default cacheSize of 50, the cache limit is 1024 * 1024 * 50 = 52,428,800
        // bytes.
        builder
            .connectTimeout(httpConfig.connectTimeout, TimeUnit.SECONDS)
            .readTimeout(httpConfig.readTimeout, TimeUnit.SECONDS)
            .writeTimeout(httpConfig.writeTimeout, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .sslSocketFactory(SSLHelper.getSslSocketFactory(), SSLHelper.getX509TrustManager())
            .hostnameVerifier(SSLHelper.getHostnameVerifier())
            // cacheSize is given in MB
            .cache(Cache(httpCacheFile, 1024 * 1024 * httpConfig.cacheSize))

        return builder.build()
    }
}
