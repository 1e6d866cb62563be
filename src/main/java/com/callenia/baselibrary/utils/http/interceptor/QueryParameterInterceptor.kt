/*
 * Rebuilds each request with a URL copied from its own builder without adding any parameters, so
 * requests go out with the same URL.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.callenia.baselibrary.utils.http.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 固定query参数 拦截器
 */
class QueryParameterInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        var url = request.url().newBuilder()
                .build()
        request = request.newBuilder().url(url).build()
        return chain.proceed(request)
    }


}
