/*
 * Stores and reads Boolean, Int, String and Long values through MMKVUtils using MMKVCommonKey
 * values instead of raw strings. Every getter and setter builds its storage key through createKey,
 * so a read finds what the matching write stored.
 */
package com.daltavia.pins_common.utils

import com.daltavia.frame.utils.MMKVUtils

object MMKVCommonUtils {


    fun putBoolean(key: MMKVCommonKey, value: Boolean) {
        MMKVUtils.putBoolean(createKey(key), value)
    }

    /**
     * defaultValue is passed to MMKVUtils unchanged; the other getters do the same.
     */
    fun getBoolean(key: MMKVCommonKey, defaultValue: Boolean): Boolean {
        return MMKVUtils.getBoolean(createKey(key), defaultValue)
    }

    fun putInt(key: MMKVCommonKey, value: Int) {
        MMKVUtils.putInt(createKey(key), value)
    }

    fun getInt(key: MMKVCommonKey, defaultValue: Int): Int {
        return MMKVUtils.getInt(createKey(key), defaultValue)
    }

    fun putString(key: MMKVCommonKey, value: String) {
        MMKVUtils.putString(createKey(key), value)
    }

    fun getString(key: MMKVCommonKey, defaultValue: String): String {
        return MMKVUtils.getString(createKey(key), defaultValue)
    }

    fun putLong(key: MMKVCommonKey, value: Long) {
        MMKVUtils.putLong(createKey(key), value)
    }

    fun getLong(key: MMKVCommonKey, defaultValue: Long): Long {
        return MMKVUtils.getLong(createKey(key), defaultValue)
    }


    /**
     * The storage key is the key's toString(). Two keys with equal toString() would share one
     * entry, and changing toString() would strand values that were already saved.
     */
    private fun createKey(key: MMKVCommonKey): String {
        return key.toString()
    }

}
