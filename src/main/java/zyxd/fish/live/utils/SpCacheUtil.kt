package zyxd.fish.live.utils

import com.callenia.baselibrary.utils.MMKVCommonUtils
import com.google.gson.Gson

/** Keeps an object as JSON under a key. */
object SpCacheUtil {
    @JvmStatic
    fun saveObject(key: String, value: Any?) = MMKVCommonUtils.putString(key, Gson().toJson(value))
}
