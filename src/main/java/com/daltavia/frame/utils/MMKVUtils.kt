/*
 * Wraps MMKV's default instance with typed get and put calls that ignore null or empty keys: puts
 * do nothing and gets return the caller's default.
 */
package com.daltavia.frame.utils

import com.tencent.mmkv.MMKV

/**
 * MMKV 存储工具类
 */
object MMKVUtils {
    /**
     * Resolved when the object is first used, so MMKV must already be initialized by then.
     */
    private val mmkv: MMKV = MMKV.defaultMMKV()

    /**
     * JvmStatic lets Java call these as static methods of MMKVUtils.
     */
    @JvmStatic
    fun putString(key: String?, value: String?) {
        if (key.isNullOrEmpty()) return
        mmkv.encode(key, value)
    }

    @JvmStatic
    fun getString(key: String?, dfValue: String): String {
        if (key.isNullOrEmpty()) return dfValue
        val decodeString = mmkv.decodeString(key, dfValue)
        // Falls back to dfValue also when decodeString returns null.
        return decodeString ?: dfValue
    }

    @JvmStatic
    fun putInt(key: String?, value: Int) {
        if (key.isNullOrEmpty()) return
        mmkv.encode(key, value)
    }

    @JvmStatic
    fun getInt(key: String?, defaultValue: Int): Int {
        return if (key.isNullOrEmpty()) defaultValue else mmkv.decodeInt(key, defaultValue)
    }

    @JvmStatic
    fun putLong(key: String?, value: Long) {
        if (key.isNullOrEmpty()) return
        mmkv.encode(key, value)
    }

    @JvmStatic
    fun getLong(key: String?, dfValue: Long): Long {
        return if (key.isNullOrEmpty()) dfValue else mmkv.decodeLong(key, dfValue)
    }

    @JvmStatic
    fun putBoolean(key: String?, value: Boolean) {
        if (key.isNullOrEmpty()) return
        mmkv.encode(key, value)
    }

    @JvmStatic
    fun getBoolean(key: String?, dfValue: Boolean): Boolean {
        return if (key.isNullOrEmpty()) dfValue else mmkv.decodeBool(key, dfValue)
    }
}
