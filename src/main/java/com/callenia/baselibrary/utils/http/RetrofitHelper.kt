/*
 * Process-wide holder for a single Retrofit instance built on OkHttp, with a chain of header,
 * encryption, decryption, cookie and cache interceptors. It uses Gson conversion and RxJava2 call
 * adapters. The base URL is read from CacheData3.requestDomain only when the instance is built, so
 * reset must run before a changed domain takes effect. service() caches one ApiServiceNew proxy,
 * getApiService creates a fresh proxy on every call, and the HTTP cache object survives rebuilds.
 */
package com.callenia.baselibrary.utils.http

import android.util.Log

import com.callenia.baselibrary.utils.CacheData3
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.KBaseAgent
import com.callenia.baselibrary.utils.http.api.ApiServiceNew
import com.callenia.baselibrary.utils.http.interceptor.CacheInterceptor
import com.callenia.baselibrary.utils.http.interceptor.HeaderInterceptor
import com.callenia.baselibrary.utils.http.interceptor.RequestEncryptInterceptor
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

object RetrofitHelper {


    /**
     * Volatile because getRetrofit reads these fields outside the lock on its fast path.
     */
    @Volatile
    private var apiService: ApiServiceNew? = null
    @Volatile
    private var retrofit: Retrofit? = null
    /**
     * Created once and reused by every rebuilt client, so only one Cache instance is ever open on
     * its directory.
     */
    private var httpCache: Cache? = null

    /**
     * If either field is null, both are cleared and rebuilt together, so the cached proxy always
     * belongs to the current Retrofit. getRetrofit takes the same monitor again, which is allowed
     * because JVM monitors are reentrant.
     */
    fun service() :ApiServiceNew{
        synchronized(RetrofitHelper::class.java) {
            if (apiService == null || retrofit == null) {
                retrofit = null
                apiService = null
                apiService = getApiService(ApiServiceNew::class.java)
                return apiService as ApiServiceNew
            }
            return apiService as ApiServiceNew
        }

    }

    /**
     * Each call builds a new proxy from the current Retrofit; only service() caches its result.
     */
    fun <S> getApiService(serviceClass: Class<S>): S {
        return getRetrofit()!!.create(serviceClass)
    }

    /**
     * Both fields are cleared under the lock, so the next service() call builds a new client and
     * reads the domain again; it also blanks Constants.SERVER_INFO.
     */
    fun reset() {
        synchronized(RetrofitHelper::class.java) {
            apiService = null
            retrofit = null
            Constants.SERVER_INFO = ""
        }
    }

    val VERIFY_HOST_NAME_ARRAY = arrayOf<String>()

    /**
     * Double-checked locking: the unlocked read returns an existing instance, and only a null
     * instance is built under the lock.
     */
    private fun getRetrofit(): Retrofit? {
        retrofit?.let { return it }
        synchronized(RetrofitHelper::class.java) {
            if (retrofit == null) {

                if (ConfigValue.openLog()) {
                    Log.d("RetrofitManager", "getRetrofit， requestDomain:" + CacheData3.requestDomain)
                }
                retrofit = Retrofit.Builder()
                    .baseUrl(CacheData3.requestDomain)
                    .client(getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create(BeanGson.gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
            }
            return retrofit
        }
    }

    /**
     * OkHttp runs application interceptors in the order they are added, so headers are set before
     * request encryption, and the response passes through the same chain in reverse.
     */
    private fun getOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient().newBuilder()


        //设置缓存目录
        // A directory of its own: RetrofitHelperCheckIos and HttpClientHelper open their own Cache on
        // cacheDir/cache, and two open caches must never share a directory.
        val cacheFile = File(KBaseAgent.context.cacheDir, "retrofit_cache")
        // The cache limit is 50 × 1024 × 1024 = 52,428,800 bytes, which still fits in an Int
        // before the conversion to Long.
        val cache = httpCache ?: Cache(cacheFile, (50 * 1024 * 1024).toLong()).also { httpCache = it }
        //添加拦截器



        builder.addInterceptor(HeaderInterceptor())
            .addInterceptor(RequestEncryptInterceptor())
            .addInterceptor(ResponseDecryptInterceptor())
            .addInterceptor(SaveCookieInterceptor())
            .addInterceptor(CacheInterceptor())
            .cache(cache)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
        return builder.build()


    }


}
