/*
 * Encrypts request parameters before sending: GET and DELETE queries become a single data query
 * parameter, and POST and PUT bodies are replaced by a JSON NetRequest carrying the encrypted
 * text. Several cases pass through unencrypted: a base-URL mismatch when isCheckIOS is false, the
 * two statistic endpoints, multipart or empty bodies, and any exception while encrypting.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.callenia.baselibrary.utils.http.interceptor

import android.text.TextUtils

import com.callenia.baselibrary.bean.NetRequest
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.EncryptUtil
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.log.HttpLoggerHelper
import com.google.gson.Gson

import java.nio.charset.Charset

import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response

import okio.Buffer

/**
 * 加密请求拦截器
 */
open class RequestEncryptInterceptor : Interceptor {



    override fun intercept(chain: Interceptor.Chain): Response {
        //统一添加日志输出
        var request = chain.request()

        HttpLoggerHelper.logForRequest(request)

        //获取请求参数--》加密--》重新进行请求处理

        var UTF8 = Charset.forName("UTF-8")
        val method = request.method().toLowerCase().trim()

        val url = request.url()
        //请求url
        val api = "${url.scheme()}://${url.host()}${url.encodedPath()}".trim()
        var baseUrl = AppUtils.getBaseServer()



        if (ConfigValue.openLog()){ LogUtil.d("xx","网络请求，1:$baseUrl")}
        if (ConfigValue.openLog()){ LogUtil.d("xx","网络请求，2:$api")}


        //不进行加密请求的情况
        if (!isCheckIOS()) {
            // Requests whose scheme, host and path fall outside the base server are sent as they
            // are after RetrofitHelper.reset(), unless the path names one of the three listed
            // calls.
            if (!api.startsWith(baseUrl) && !(api.contains("syncUserStartApp") || api.contains("getIndexTab") || api.contains("checkIOS"))) {
                RetrofitHelper.reset()
                LogUtil.reportLog("Http====Message", "网络请求，BaseUrl不一致: apiPath = $api | baseUrl =  $baseUrl")
                val proceed = chain.proceed(request)
                return proceed
            }
        }

        if (api.contains("statistic/reportUserBehavior") || api.contains("statistic/uploadEvent")) {
            if(ConfigValue.openLog()){LogUtil.print("xx","网络请求，no encode:$api")}
            val proceed = chain.proceed(request)
            return proceed
        }

        if(ConfigValue.openLog()){ LogUtil.d("xx","网络请求，formal:$api")}

        //目前处理的都知字符串类型的数据，File类的暂不进行处理
        if (method == "get" || method == "delete") {
            if (url.encodedQuery() != null) {
                try {
                    val reqParam = request.url().encodedQuery()?.toByteArray()
                    val API_BEFORE_PRIVATE_KEY = "$api?data="
                    var reqJsonStr = String(EncryptUtil.encrypt(reqParam, "YOUR_DES_KEY"), Charsets.UTF_8)
                    var urlStr = API_BEFORE_PRIVATE_KEY + reqJsonStr
                    request = request.newBuilder().url(urlStr).build()
                } catch (e: Exception) {
                    e.printStackTrace()
                    val proceed = chain.proceed(request)
                    return proceed
                }
            }
            val proceed = chain.proceed(request)
            return proceed
        }

        var requestBody = request.body()
        if (requestBody != null) {
            //获取ContentType，可能为空
            val contentType = requestBody.contentType()
            if (contentType != null) {
                //编码使用contentType中的，可能为空，使用默认UTF-8编码
                UTF8 = contentType.charset(UTF8)
                if(contentType.type().toLowerCase() == "multipart"){
                    val proceed = chain.proceed(request)
                    return proceed
                }
            }
            try {
                val buffer = Buffer()
                requestBody.writeTo(buffer)
                LogUtil.d("xx", "请求前数据1" + buffer)
                // The text is trimmed before the emptiness check, so a whitespace-only body is
                // also sent unchanged; otherwise it is re-encoded as UTF-8 before encryption,
                // whatever charset decoded it.
                val params = buffer.readString(UTF8).trim()
                if (TextUtils.isEmpty(params)) {
                    val proceed = chain.proceed(request)
                    return proceed
                }

                if(ConfigValue.openLog()){LogUtil.d("xx", "请求体字符串数据--" + params)}
                val bodyJson = params.toByteArray(Charsets.UTF_8)
                val encryptData = EncryptUtil.encrypt(bodyJson, "YOUR_DES_KEY")
                val json = Gson().toJson(NetRequest(String(encryptData, Charsets.UTF_8)))
                if(ConfigValue.openLog()){LogUtil.d("xx", "请求加密的 json 数据" + json)}
                //组装数据  1：get --query    2.post==body
                requestBody = RequestBody.create(contentType, json)
                var builder = request.newBuilder()
                when (method) {
                    "post" -> builder.post(requestBody)
                    "put" -> builder.put(requestBody)
                }
                request = builder.build()
            }catch (e: Exception){
                if(ConfigValue.openLog()){ LogUtil.d("xx", "请求异常--加密异常====》" + e)}
                val proceed = chain.proceed(request)
                return proceed
            }

        }
        val proceed = chain.proceed(request)
        return proceed
    }

    /**
     * Hook for subclasses; returning true disables the base-URL mismatch bypass, so mismatched
     * URLs still go through the encryption steps.
     */
    protected open fun isCheckIOS(): Boolean {
        return false
    }
}
