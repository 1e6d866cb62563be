/*
 * Writes OkHttp request and response details to the log when detailed logging is on, and otherwise
 * reports only error responses. logForRequest stores a start time keyed by the full URL string.
 * logForResponseBase reads and removes that entry to print elapsed milliseconds, so both calls
 * must use the same URL text. logForResponseData expects the already decoded body, and
 * logForResponseEnd closes the printed block.
 */
package com.callenia.baselibrary.utils.http.log

import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.daltavia.network.response.BaseResponse
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

object HttpLoggerHelper {
    private const val TAG = "Http====Message"

    /**
     * Read once when the object is initialised, so later changes to the config do not switch the
     * logging mode.
     */
    private val openLog = ConfigValue.openLog()

    private val gson: Gson by lazy { GsonFactory.getSingletonGson() }

    /**
     * Concurrent map because requests log from several threads. Two in-flight requests to the same
     * URL share one entry, and the later start time overwrites the earlier one.
     */
    private val sparseMap: ConcurrentHashMap<String, Long> = ConcurrentHashMap()

    /**
     * 打印请求 request 相关信息
     * @param request okHttp [Request]
     */
    fun logForRequest(request: Request) {
        if (openLog) {
            sparseMap[request.url.toString()] = System.nanoTime()
            printLog("-------------------------请求开始---------------------------")
            printLog("请求地址: | ${request.url}")
            printLog("请求方式: | ${request.method}")
            printLog("请求头部: | ${request.headers.toMultimap()}")
            val requestContent = requestContentTypeToString(request)
            if (!requestContent.isBlank()) {
                printLog("请求参数: | $requestContent")
            }
        }
    }

    /**
     * 打印请求 response 相关信息
     * @param response okHttp [Response]
     */
    fun logForResponseBase(response: Response, url: String) {
        if (openLog) {
            printLog("数据返回: | $url | 响应码: ${response.code} |  响应消息: ${response.message} ", true)
            var requestTime: Long = 0
            val startTime = sparseMap.getOrDefault(url, requestTime)
            requestTime = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTime)
            printLog("-----------------------请求耗时:${requestTime}毫秒--------------------")
            // Removing the entry after timing keeps the map limited to requests still waiting for
            // a response.
            sparseMap.remove(url)
        }else{
            val code = response.code
            val msg = response.message
            // Without detailed logging, any code other than 200 is reported, including other 2xx
            // codes such as 204.
            if (code != 200) {
                LogUtil.reportLog(
                    TAG,
                    "服务器返回异常===》Url =  " + url
                            + " | responseCode = " + code
                            + " |  responseMsg = " + msg + " "
                )
            }
        }
    }

    /**
     * 打印请求 response 结果信息
     * @param responseData 转换后的 response.body
     */
    fun logForResponseData(responseData: String, url: String) {
        if (openLog) {
            printLog("数据返回: | ${LogUtil.formatDataFromJson(responseData)}", true)
        }else {
            //未开启详情日志时，上报接口异常返回
            if (!responseData.contains("\"code\":0,")){
                reportApiErrorLog(responseData, url)
            }
        }

    }

    /**
     * 打印请求 response 结束信息，标识请求结束
     */
    fun logForResponseEnd() {
        if (openLog) {
            printLog("-------------------------请求结束---------------------------")
            printLog("***********************************************************")
            printLog(" ")
            printLog(" ")
        }
    }

    /**
     * 请求 requestBody 转换为 String
     * 如果发现 requestBody 不存在，则使用 默认字符串替代返回
     * @param request okHttp [Request]
     * @return requestBodyString
     */
    private fun requestContentTypeToString(request: Request): String {
        // The rebuilt request shares the same body object. writeTo copies its bytes into a fresh
        // Buffer for reading.
        val copy = request.newBuilder().build()
        val requestBody = copy.body
        val requestBodyString: String? = if (requestBody != null) {
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            var charset = Charset.forName("UTF-8")
            val contentType = requestBody.contentType()
            // Uses the body's content-type charset when it has one, otherwise UTF-8.
            contentType?.charset(StandardCharsets.UTF_8)?.let { charset = it }
            buffer.readString(charset)
        } else {
            null
        }

        // Null only when the request has no body. Returning "" makes logForRequest skip the
        // parameter line.
        if (requestBodyString == null) {
            printLog("请求参数: |RequestBody为空 没有指定ContentType", true)
            return ""
        }
        return requestBodyString
    }


    /**
     * 打印日志
     * @param logInfo 日志内容
     * @param longLog 是否是长日志(实体类详情等)，可否控制台打印长日志
     */
    private fun printLog(logInfo: String, longLog: Boolean = false) {
        // longLog routes to printLongLog for long entries such as formatted JSON, and everything
        // else goes to LogUtil.i.
        if (openLog) {
            if(longLog){
                LogUtil.printLongLog(TAG, logInfo)
            }else {
                LogUtil.i(TAG, logInfo)
            }
        }
    }

    private fun reportApiErrorLog(responseData: String, url: String) {
        try {
            // Parses the body as BaseResponse<Any> to pull out apiCode and apiMsg. Any exception,
            // including a parse failure, is caught and logged here, so reporting never breaks the
            // response path.
            val entity = gson.fromJson<BaseResponse<Any>>(
                responseData,
                object : TypeToken<BaseResponse<Any>>() {}.type
            )
            val code = entity.apiCode
            val msg = entity.apiMsg
            LogUtil.reportLog(
                TAG,
                "接口返回异常===》Url =  " + url +
                        " | apiCode = " + code +
                        " |  apiMsg = " + msg + " "
            )
        }catch (e: Exception){
            LogUtil.e(TAG, "reportApiErrorLog Exception $e")
            e.printStackTrace()
        }
    }

}
