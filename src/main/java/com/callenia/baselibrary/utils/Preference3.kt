package com.callenia.baselibrary.utils

import android.content.Context
import android.content.SharedPreferences
import kotlin.reflect.KProperty

/**
 * Property delegate for one key of the third preferences file (CacheData3, CacheDataHome): the
 * default's type (String, Boolean, Int, Long, Float) picks how the value is stored.
 */
class Preference3<T>(private val name: String, private val defaultValue: T) {

    companion object {
        private val prefs: SharedPreferences by lazy {
            KBaseAgent.context.getSharedPreferences("zyFishCacheThreeKey", Context.MODE_PRIVATE)
        }
    }

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = with(prefs) {
        when (val d = defaultValue) {
            is Long -> getLong(name, d)
            is Int -> getInt(name, d)
            is Boolean -> getBoolean(name, d)
            is Float -> getFloat(name, d)
            else -> getString(name, d as String?)
        } as T
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        prefs.edit().apply {
            when (value) {
                is Long -> putLong(name, value)
                is Int -> putInt(name, value)
                is Boolean -> putBoolean(name, value)
                is Float -> putFloat(name, value)
                else -> putString(name, value as String?)
            }
        }.apply()
    }
}
