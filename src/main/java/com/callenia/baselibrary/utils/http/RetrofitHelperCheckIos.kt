/*
 * Keeps one Retrofit client and one ApiServiceNew proxy for the process, and rebuilds both
 * whenever the resolved base URL changes. service() resolves the URL through resolveBaseUrl and
 * compares it with activeBaseUrl. On a change it clears the old objects, builds through
 * getRetrofit and getOkHttpClient, and records the new URL. All four mutable fields are changed
 * under the class monitor.
 */
package com.callenia.baselibrary.utils.http

import com.callenia.baselibrary.utils.CacheData3
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.KBaseAgent
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.http.api.ApiServiceNew
import com.callenia.baselibrary.utils.http.interceptor.CacheInterceptor
import com.callenia.baselibrary.utils.http.interceptor.HeaderInterceptor
import com.callenia.baselibrary.utils.http.interceptor.RequestEncryptCheckIosInterceptor
import com.callenia.baselibrary.utils.http.interceptor.ResponseDecryptInterceptor
import com.callenia.baselibrary.utils.http.interceptor.SaveCookieInterceptor

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.OkHttpClient

import com.daltavia.network.helper.BeanGson
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitHelperCheckIos {
    val VERIFY_HOST_NAME_ARRAY = arrayOf<String>()

    /**
     * Together with apiService and activeBaseUrl, this field describes one build. service() clears
     * all three before building, so a build that throws leaves them null and the next call
     * retries.
     */
    private var retrofit: Retrofit? = null
    private var apiService: ApiServiceNew? = null
    private var activeBaseUrl: String? = null
    private var sharedCache: Cache? = null

    fun service(): ApiServiceNew = service(null)

    fun service(requestBaseUrl: String?): ApiServiceNew {
        synchronized(RetrofitHelperCheckIos::class.java) {
            val targetBaseUrl = resolveBaseUrl(requestBaseUrl)
            if (apiService == null || retrofit == null || activeBaseUrl != targetBaseUrl) {
                // Clearing retrofit is what makes getRetrofit build a new client; otherwise it
                // would return the one bound to the old base URL.
                retrofit = null
                apiService = null
                activeBaseUrl = null
                apiService = getRetrofit(targetBaseUrl).create(ApiServiceNew::class.java)
                activeBaseUrl = targetBaseUrl
            }
            return apiService!!
        }
    }

    /**
     * Drops only the client, proxy and URL. sharedCache is kept, so the next service() call
     * rebuilds against the same disk cache. It also blanks Constants.SERVER_INFO.
     */
    fun reset() {
        synchronized(RetrofitHelperCheckIos::class.java) {
            apiService = null
            retrofit = null
            activeBaseUrl = null
            Constants.SERVER_INFO = ""
        }
    }

    /**
     * Order of precedence: caller argument, then CacheData3.requestDomain, then
     * CacheData3.changeNetDomain, then the built-in default. A blank value counts as absent at
     * each step.
     */
    private fun resolveBaseUrl(requestBaseUrl: String?): String {
        val fromRequest = requestBaseUrl
            ?.takeIf { it.isNotBlank() }
        val fromCache = fromRequest ?: CacheData3.requestDomain?.takeIf { it.isNotBlank() }
        val base = fromCache ?: CacheData3.changeNetDomain?.takeIf { it.isNotBlank() }
            ?: "https://backend.example/"
        return if (base.endsWith("/")) base else "$base/"
    }

    private fun getRetrofit(baseUrl: String): Retrofit {
        if (retrofit == null) {
            // The caller, service(), already holds this monitor. JVM monitors are reentrant, so
            // this nested lock does not block.
            synchronized(RetrofitHelperCheckIos::class.java) {
                if (retrofit == null) {
                    if (ConfigValue.openLog())
                        LogUtil.d("xx", "重置网络请求")
                    retrofit = Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(getOkHttpClient())
                        .addConverterFactory(GsonConverterFactory.create(BeanGson.gson))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build()
                }
            }
        }
        return retrofit!!
    }

    private fun getOkHttpClient(): OkHttpClient {
        // This is 52,428,800 bytes. OkHttp evicts cached entries once the total exceeds it.
        val cacheSize = 50 * 1024 * 1024L // 缓存目录的大小 50MB

        // 设置OkHttp缓存的文件目录
        val cacheDir = File(KBaseAgent.context.cacheDir, "cache") // cacheDir是缓存目录

        // 创建Cache实例
        val cache = sharedCache ?: Cache(cacheDir, cacheSize).also { sharedCache = it }

        // Each call builds a new client that reuses one shared Cache on the same directory, so a
        // rebuild gives a fresh connection pool.
        val builder = OkHttpClient().newBuilder()
        // Application interceptors see the request in the order they are added and the response in
        // reverse order. So CacheInterceptor handles the request last and the response first.
        builder.addInterceptor(HeaderInterceptor())
        builder.addInterceptor(RequestEncryptCheckIosInterceptor())
        builder.addInterceptor(ResponseDecryptInterceptor())
        builder.addInterceptor(SaveCookieInterceptor())

        // 添加缓存拦截器
        builder.addInterceptor(CacheInterceptor())

        //设置缓存
        builder.cache(cache)

        // All three timeouts are 60 seconds. retryOnConnectionFailure lets OkHttp retry some
        // connection failures without telling the caller.
        builder
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)

        return builder.build()
    }
}
