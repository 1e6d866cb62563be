/*
 * Reads cached app-initialisation JSON and parses it with Gson into an AppInitResult on each call,
 * without keeping the parsed object.
 */
package com.daltavia.module_fate.pins.utils

import android.text.TextUtils
import com.callenia.baselibrary.bean.AppInitResult
import com.callenia.baselibrary.utils.CacheData3
import com.google.gson.Gson

object AppInitInfo {
    @JvmStatic
    fun getInitInfo(): AppInitResult? {
        val json = CacheData3.appInitData
        // An empty or null cache and malformed JSON both yield null rather than an exception.
        if (TextUtils.isEmpty(json)) {
            return null
        }
        return try {
            Gson().fromJson(json, AppInitResult::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun isOpenLive(): Boolean {
        val appInitResult = getInitInfo()
        // Falls back to false whenever parsing yields null or the field is null.
        return appInitResult?.q ?: false
    }
}
