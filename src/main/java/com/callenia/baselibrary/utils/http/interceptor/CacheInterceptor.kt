/*
 * Passes each request to the chain unchanged and returns the response untouched; no cache headers
 * or cache logic are applied.
 */
package com.callenia.baselibrary.utils.http.interceptor

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 缓存拦截器
 */
class CacheInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        //TODO Cache 缓存方案
        var request: Request = chain.request()

        val response = chain.proceed(request)

        return response
    }


}
