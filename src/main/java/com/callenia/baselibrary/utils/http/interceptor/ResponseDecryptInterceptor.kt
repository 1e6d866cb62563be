/*
 * Decrypts successful OkHttp response bodies and swaps in the plain text, after recording the
 * status code and logging through HttpLoggerHelper. intercept runs the chain first, then picks a
 * path by URL: two statistic endpoints pass the text through, the check-server login path goes
 * through decodeCheckServerLoginResponse, and every other path goes through EncryptUtil.decrypt.
 * Login failures surface to the caller as IOException with a code-like message. Other failures go
 * to ExceptionHandle and the original response is returned.
 */
package com.callenia.baselibrary.utils.http.interceptor

import com.callenia.baselibrary.utils.CacheData3
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.EncryptUtil
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.http.exception.ExceptionHandle
import com.callenia.baselibrary.utils.http.log.HttpLoggerHelper
import java.io.IOException
import java.net.ConnectException
import java.nio.charset.Charset
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import org.json.JSONObject
import org.json.JSONTokener

class ResponseDecryptInterceptor : Interceptor {
    private val TAG = "ResponseDecryptInterceptor_"
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)

        val requestHost = (request.url.scheme + "://" + request.url.host + request.url.encodedPath).trim()
        // The strict login handling applies only when check-server mode is on and the path ends
        // with /login/login.
        val isCheckServerLoginResponse = ConfigValue.isCheckServer() &&
            request.url.encodedPath.endsWith("/login/login")

        if (ConfigValue.openLog()) {
            LogUtil.logLogic(TAG, "网络请求：" + response)
        }
        // Set for every response, including non-2xx ones, before any body handling.
        CacheData3.respondCode = response.code
        HttpLoggerHelper.logForResponseBase(response, request.url.toString())
        if (response.isSuccessful) {
            val responseBody = response.body

            val source: BufferedSource
            val buffer: Buffer
            var charset: Charset
            val responseBodyString: String
            if (responseBody != null) {
                try {
                    source = responseBody.source()
                    // Buffers the whole body so the clone below can read all of it as one string.
                    source.request(java.lang.Long.MAX_VALUE) // request the entire body.
                    buffer = source.buffer()
                    charset = Charset.forName("UTF-8")
                    // Uses the Content-Type charset when present, otherwise UTF-8.
                    charset = responseBody.contentType()?.charset(charset) ?: charset
                    responseBodyString = buffer.clone().readString(charset)
                    val newResponseBodyString = if(requestHost.contains("statistic/reportUserBehavior") || requestHost.contains("statistic/uploadEvent")) {
                        String(responseBodyString.toByteArray())
                    }else if (isCheckServerLoginResponse) {
                        decodeCheckServerLoginResponse(responseBodyString)
                    }else {
                        val decodeBody = EncryptUtil.decrypt(responseBodyString.toByteArray(), "zyxdFish...")
                        //添加解密逻辑
                        String(decodeBody)
                    }
                    HttpLoggerHelper.logForResponseData(newResponseBodyString.trim(), request.url.toString())
                    // The replacement body is the trimmed text with the original content type, so
                    // later interceptors and converters see the decoded payload.
                    response =
                        response.newBuilder()
                            .body(ResponseBody.create(responseBody.contentType(), newResponseBodyString.trim()))
                            .build()
                } catch (e: Exception) {
                    // Login failures propagate out of intercept. An IOException is rethrown as is,
                    // and anything else is wrapped with the LOGIN_RESPONSE_DECRYPT_FAILED prefix.
                    if (isCheckServerLoginResponse) {
                        throw if (e is IOException) e else IOException("LOGIN_RESPONSE_DECRYPT_FAILED:${safeErrorDetail(e)}", e)
                    }
                    if (ConfigValue.openLog()) LogUtil.d(TAG, "netError解密异常====》$e")
                    ExceptionHandle.handleException(e, response.code)
                    // Returns before logForResponseEnd, with the response whose body was never
                    // replaced.
                    return response
                }
            } else {
                if (ConfigValue.openLog()) LogUtil.d(TAG, "netError响应体为空")
            }
        } else {
            val code = response.code
            if (ConfigValue.openLog()) LogUtil.d(TAG, "请求异常 状态码:$code")
            // Any non-2xx code is reported as a ConnectException carrying that code, and the
            // response is returned unchanged.
            ExceptionHandle.handleException(ConnectException(), code)
        }
        HttpLoggerHelper.logForResponseEnd()
        return response
    }

    /**
     * Checks run in a fixed order: empty, HTML, plain JSON object, then decrypt and repeat the
     * checks. Example: "  {\"a\":1} " is trimmed and returned without decryption, while "{bad"
     * fails with LOGIN_RESPONSE_JSON_INVALID.
     */
    private fun decodeCheckServerLoginResponse(responseBody: String): String {
        val normalizedResponse = responseBody.trim()
        if (normalizedResponse.isEmpty()) {
            throw IOException("LOGIN_RESPONSE_EMPTY")
        }
        if (looksLikeHtml(normalizedResponse)) {
            throw IOException("LOGIN_RESPONSE_HTML")
        }
        if (normalizedResponse.startsWith("{")) {
            if (!isValidJsonObject(normalizedResponse)) {
                throw IOException("LOGIN_RESPONSE_JSON_INVALID")
            }
            return normalizedResponse
        }

        val decryptedResponse = try {
            String(EncryptUtil.decrypt(responseBody.toByteArray(), "zyxdFish...")).trim()
        } catch (e: Exception) {
            throw IOException("LOGIN_RESPONSE_DECRYPT_FAILED:${safeErrorDetail(e)}", e)
        }
        if (decryptedResponse.isEmpty()) {
            throw IOException("LOGIN_RESPONSE_DECRYPT_EMPTY")
        }
        if (looksLikeHtml(decryptedResponse)) {
            throw IOException("LOGIN_RESPONSE_HTML_AFTER_DECRYPT")
        }
        if (!isValidJsonObject(decryptedResponse)) {
            throw IOException("LOGIN_RESPONSE_JSON_INVALID_AFTER_DECRYPT")
        }
        return decryptedResponse
    }

    private fun isValidJsonObject(responseBody: String): Boolean {
        return try {
            val tokener = JSONTokener(responseBody)
            // Accepts only a single JSON object followed by nothing but whitespace, because
            // nextClean returns the zero char at the end of input. So "{}" passes, and "{}{}" or
            // "[1]" returns false.
            tokener.nextValue() is JSONObject && tokener.nextClean() == Char.MIN_VALUE
        } catch (e: Exception) {
            false
        }
    }

    private fun looksLikeHtml(responseBody: String): Boolean {
        // Only the first 128 characters are examined, lowercased, and "<body" anywhere in that
        // window counts as HTML.
        val prefix = responseBody.take(128).lowercase(Locale.ROOT)
        return prefix.startsWith("<!doctype html") ||
            prefix.startsWith("<html") ||
            prefix.contains("<body")
    }

    private fun safeErrorDetail(throwable: Throwable): String {
        // Flattens the message to one line and caps it at 120 characters. A null message gives "".
        return throwable.message
            ?.replace('\n', ' ')
            ?.replace('\r', ' ')
            ?.trim()
            ?.take(120)
            .orEmpty()
    }
}
