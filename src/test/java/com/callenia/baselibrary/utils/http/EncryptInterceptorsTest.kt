/*
 * Sends a POST through RequestEncryptInterceptor and ResponseDecryptInterceptor to a backend
 * interceptor, then checks both directions. Application interceptors run in the order they are
 * added, so the backend interceptor sees the request after encryption. It builds its own Response
 * instead of calling proceed, so no network is used. Its reply passes back through the decrypt
 * interceptor before reaching the caller.
 */
package com.callenia.baselibrary.utils.http

import com.callenia.baselibrary.utils.CacheData3
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.EncryptUtil
import com.callenia.baselibrary.utils.KBaseAgent
import com.callenia.baselibrary.utils.http.interceptor.RequestEncryptInterceptor
import com.callenia.baselibrary.utils.http.interceptor.ResponseDecryptInterceptor
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Every backend call: the body goes out encrypted as {"data": ...}, the reply comes back decrypted. */
@RunWith(RobolectricTestRunner::class)
class EncryptInterceptorsTest {

    @Test
    fun requestIsEncryptedAndResponseDecrypted() {
        KBaseAgent.context = RuntimeEnvironment.getApplication()
        // The request domain is set to ConfigValue.doMain, the same domain the request URL below
        // is built from.
        CacheData3.requestDomain = ConfigValue.doMain
        val reply = """{"code":0,"msg":"ok","data":{"id":7}}"""
        // The backend lambda fills this in while execute runs, so it is only read after the call
        // returns.
        var sent = ""
        // The backend: records what arrives and answers in its encrypted form.
        val backend = Interceptor { chain ->
            sent = Buffer().also { chain.request().body!!.writeTo(it) }.readUtf8()
            // The backend returns the reply encrypted and turned into a String, the form the
            // decrypt interceptor has to undo.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(String(EncryptUtil.encrypt(reply.toByteArray(), "zyxdFish...")).toResponseBody()).build()
        }
        val client = OkHttpClient.Builder()
            .addInterceptor(RequestEncryptInterceptor())
            .addInterceptor(ResponseDecryptInterceptor())
            .addInterceptor(backend)
            .build()

        val body = """{"userId":42}"""
        val response = client.newCall(
            Request.Builder().url(ConfigValue.doMain + "core/userInfo")
                .post(body.toRequestBody("application/json; charset=utf-8".toMediaType())).build()
        ).execute()

        // The body that went out must be a JSON object whose data field holds the cipher text;
        // decrypting it has to give the original JSON byte for byte.
        val data = JSONObject(sent).getString("data")
        assertEquals(body, String(EncryptUtil.decrypt(data.toByteArray(), "YOUR_DES_KEY")))
        // The body read by the caller is the plain reply, so the decryption happened before it.
        assertEquals(reply, response.body!!.string())
    }
}
