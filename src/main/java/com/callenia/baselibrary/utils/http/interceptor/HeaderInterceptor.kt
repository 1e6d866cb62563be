/*
 * Adds the same client headers to every request, taking version, channel, package and device
 * details from ConfigValue and the token from a Preference keyed "user_token". For a few URL
 * patterns it also attaches a Cookie stored in a Preference keyed by the request host.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.callenia.baselibrary.utils.http.interceptor

import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.Preference

import okhttp3.Interceptor
import okhttp3.Response

/**
 * header
 */
class HeaderInterceptor : Interceptor {

    private var token: String by Preference("user_token", "")

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        var builder = request.newBuilder()

        // header() replaces any value already present under that name, while addHeader() appends,
        // so an existing Content-type is kept alongside this one.
        builder
                .addHeader("Content-type", "application/json; charset=utf-8")
                .header("yd-app-ver", ConfigValue.versionName)
                .header("yd-code-ver", ConfigValue.developCode)
                .header("yd-channel", ConfigValue.CHANNEL)
                .header("yd-package", ConfigValue.PKG_NAME)
                .header("yd-device", ConfigValue.getDeviceId())
                .header("yd-os", ConfigValue.getDeviceOSVersion())
                .header("yd-model", ConfigValue.getDeviceModel())
                .header("token", token)
                .method(request.method(), request.body())




        //收藏、取消收藏、文章详情、TODO 接口需要添加cookie
        var cookie = ""
        val host = request.url().host()
        val baseUrl = request.url().toString()
        if (ConfigValue.openLog()){ LogUtil.d("xx","网络请求token" + baseUrl)}
        // Matching is by substring of the whole URL, so any URL containing "article", even in its
        // query, gets the cookie; an empty host or empty stored value adds nothing.
        if (host.length>0 && (baseUrl.contains("lg/collect") || baseUrl.contains("lg/uncollect") || baseUrl.contains("article") || baseUrl.contains("lg/todo"))){
            val sp: String by Preference(host, "")
            if(sp.length>0){
                cookie = sp
            }
            if(cookie.length>0){
                builder.addHeader("Cookie",cookie)
            }
        }

        return chain.proceed(builder.build())
    }


}
