package com.callenia.baselibrary.utils

import android.os.Parcelable

import com.tencent.mmkv.MMKV

/**
 * Same store as SpUtils, but every key is prefixed with the current user id so values are kept per
 * account.
 */
object SpUtils2 {
    // 使用默认的 MMKV 实例
    private val mmkv = MMKV.defaultMMKV()

    /**
     * 存储 Boolean 值
     * @param key 存储的键
     * @param value 存储的 Boolean 值
     */
    fun putBoolean(key: SpKey, value: Boolean) {
        mmkv?.encode(getKey(key), value)
    }

    /**
     * The id is appended after the key name, so one SpKey can hold a value per id.
     */
    fun putBoolean(key: SpKey,id: Long, value: Boolean) {
        mmkv?.encode(getKey(key,id), value)
    }

    /**
     * 获取 Boolean 值
     * @param key 获取的键
     * @param defaultValue 当键不存在时的默认值
     * @return 存储的 Boolean 值，如果键不存在则返回默认值
     */
    fun getBoolean(key: SpKey, defaultValue: Boolean = true): Boolean {
        return mmkv?.decodeBool(getKey(key), defaultValue) ?: defaultValue
    }

    /**
     * 存储 String 值
     * @param key 存储的键
     * @param value 存储的 String 值
     */
    fun putString(key: SpKey, value: String?) {
        mmkv?.encode(getKey(key), value)
    }

    /**
     * 获取 String 值
     * @param key 获取的键
     * @param defaultValue 当键不存在时的默认值
     * @return 存储的 String 值，如果键不存在则返回默认值
     */
    fun getString(key: SpKey, defaultValue: String = ""): String {
        // Falls back to an empty string, not defaultValue, when MMKV returns null.
        return mmkv?.decodeString(getKey(key), defaultValue) ?: ""
    }

    fun putString(key: SpKey, id: Long, value: String) {
        mmkv?.encode(getKey(key, id), value)
    }

    fun getString(key: SpKey, id: Long, defaultValue: String): String {
        return mmkv?.decodeString(getKey(key, id), defaultValue) ?: ""
    }

    @JvmStatic
    fun putParcelable(key: SpKey, parcelable: Parcelable) {
        mmkv?.encode(getKey(key), parcelable)
    }

    fun getParcelable(key: SpKey, classLoader: Class<*>): Parcelable? {
        @Suppress("UNCHECKED_CAST")
        return mmkv?.decodeParcelable(getKey(key), classLoader as Class<Parcelable>);
    }

    fun putInt(key: SpKey, value: Int) {
        mmkv?.encode(getKey(key), value)
    }

    fun getInt(key: SpKey, defaultValue: Int): Int {
        return mmkv?.decodeInt(getKey(key), defaultValue) ?: defaultValue
    }

    fun putLong(key: SpKey, value: Long) {
        mmkv?.encode(getKey(key), value)
    }

    fun getLong(key: SpKey, defaultValue: Long): Long {
        return mmkv?.decodeLong(getKey(key), defaultValue) ?: defaultValue
    }

    private fun getKey(key: SpKey): String {
        // Example: user id string "123" and KEY_HTML give "123KEY_HTML"; the id overload appends
        // it, e.g. "123KEY_HTML7".
        return AppUtils.getUserIdStr() + key
    }

    private fun getKey(key: SpKey, id: Long): String {
        return AppUtils.getUserIdStr() + key + id
    }

    /**
     * Missing keys read as true here as well.
     */
    fun getBoolean(key: SpKey): Boolean {
        return this.getBoolean(key, true)
    }
}
