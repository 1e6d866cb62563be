package com.callenia.baselibrary.utils

import com.tencent.mmkv.MMKV

/**
 * 谨慎使用
 */
object SpUtils {
    // 使用默认的 MMKV 实例
    private val mmkv = MMKV.defaultMMKV()

    /**
     * 存储 Boolean 值
     * @param key 存储的键
     * @param value 存储的 Boolean 值
     */
    fun putBoolean(key: String, value: Boolean) {
        // If defaultMMKV() returned null, writes are silently dropped and reads fall back to
        // defaults.
        mmkv?.encode(key, value)
    }

    /**
     * 获取 Boolean 值
     * @param key 获取的键
     * @param defaultValue 当键不存在时的默认值
     * @return 存储的 Boolean 值，如果键不存在则返回默认值
     */
    fun getBoolean(key: String, defaultValue: Boolean = true): Boolean {
        return mmkv?.decodeBool(key, defaultValue) ?: defaultValue
    }

    /**
     * 存储 String 值
     * @param key 存储的键
     * @param value 存储的 String 值
     */
    fun putString(key: String, value: String) {
        mmkv?.encode(key, value)
    }

    /**
     * 获取 String 值
     * @param key 获取的键
     * @param defaultValue 当键不存在时的默认值
     * @return 存储的 String 值，如果键不存在则返回默认值
     */
    fun getString(key: String, defaultValue: String = ""): String {
        // A null result from MMKV becomes an empty string, not the given default.
        return mmkv?.decodeString(key, defaultValue) ?: ""
    }
}
