/*
 * Keeps one shared OkHttp client and a thread-safe map from URL strings to OnProgressListener. The
 * client's network interceptor wraps each response body in a ProgressResponseBody that is tagged
 * with the request URL. Progress callbacks come back through LISTENER with that URL, which
 * getProgressListener uses as the map key.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.daltavia.image.progress

import android.text.TextUtils
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Call
import okhttp3.OkHttpClient

object GlideProgressManager {

    private val listenersMap = ConcurrentHashMap<String, OnProgressListener>()

    /**
     * LISTENER is declared below, but it is read only when the interceptor runs, after the object
     * has finished initializing.
     */
    var okHttpClient: Call.Factory = OkHttpClient.Builder().addNetworkInterceptor { chain ->
        val response = chain.proceed(chain.request())
        val builder = response.newBuilder()
        // A response without a body is passed on unchanged.
        response.body()?.let {
            builder.body(ProgressResponseBody(chain.request().url().toString(), LISTENER, it))
        }
        builder.build()
    }.build()
        private set

    /**
     * Returns null for an empty URL or an empty map. Otherwise it returns the map lookup, which is
     * null unless a listener is stored under that exact URL string.
     */
    fun getProgressListener(url: String): OnProgressListener? {
        url.takeIf { !TextUtils.isEmpty(it) }?.let {
            if (listenersMap.size == 0) {
                return null
            } else {
                return listenersMap[it]
            }
        }
        return null
    }

    private val LISTENER = object : ProgressResponseBody.InternalProgressListener {
        override fun onProgress(keyURL: String, bytesRead: Long, contentSize: Long) {
            getProgressListener(keyURL)
        }
    }
}
