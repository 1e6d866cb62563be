package com.callenia.baselibrary.utils.http.interceptor

import com.callenia.baselibrary.utils.HttpConstant
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Keeps the cookies a response sets (under its url and host, see HttpConstant.saveCookie), so
 * HeaderInterceptor can send them back.
 */
class SaveCookieInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val cookies = response.headers("Set-Cookie")
        if (cookies.isNotEmpty()) {
            HttpConstant.saveCookie(request.url.toString(), request.url.host, HttpConstant.encodeCookie(cookies))
        }
        return response
    }
}
