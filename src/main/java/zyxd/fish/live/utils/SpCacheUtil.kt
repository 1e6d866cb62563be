package zyxd.fish.live.utils

import com.callenia.baselibrary.utils.SpUtils
import com.google.gson.Gson

/** Keeps an object as JSON under a key. */
object SpCacheUtil {
    @JvmStatic
    fun saveObject(key: String, value: Any?) = SpUtils.putString(key, Gson().toJson(value))
}
