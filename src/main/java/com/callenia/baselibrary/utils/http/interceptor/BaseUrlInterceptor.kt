/*
 * Points every outgoing request at the server from AppUtils.getBaseServer(): when the request's
 * scheme, host and path do not begin with that base, it reports the mismatch and moves the request
 * to the base's scheme, host and port.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.callenia.baselibrary.utils.http.interceptor

import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.LogUtil

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 请求拦截器，检测BaseUrl一致性
 */
class BaseUrlInterceptor : Interceptor{

    override fun intercept(chain: Interceptor.Chain): Response {

        val originalRequest = chain.request()
        val newRequest = processRequest(originalRequest)

        val proceed = chain.proceed(newRequest)
        return proceed
    }

    private fun processRequest(originalRequest: Request):Request{

        // 1. apiPath
        val url = originalRequest.url()
        // Port and query are left out, so only scheme, host and encoded path are compared against
        // the base.
        val api = "${url.scheme()}://${url.host()}${url.encodedPath()}"
        val apiPath = api.trim()

        // 2. baseUrl
        val baseUrl = AppUtils.getBaseServer()

        // 3. rebuild request with baseUrl
        var request: Request = originalRequest
        if (!apiPath.startsWith(baseUrl)) {
            LogUtil.reportLog("BaseUrlInterceptor","processRequest，BaseUrl不一致: apiPath = $apiPath | baseUrl =  $baseUrl")

            val baseUrlHttp = HttpUrl.parse(baseUrl)
            if(baseUrlHttp != null){
                val newHttpUrl = originalRequest.url().newBuilder()
                        .scheme(baseUrlHttp.scheme())
                        .host(baseUrlHttp.host())
                        .port(baseUrlHttp.port())
                        .build()
                request = originalRequest.newBuilder().url(newHttpUrl).build()
            }

        }
        return request
    }

}
