/*
 * Property delegate that stores one named value in a third private SharedPreferences file, shared
 * by all instances and opened lazily. Reads choose a typed getter from the default's type. Writes
 * choose a putter from the new value's type. Other types are Java-serialized and kept as a
 * URL-encoded string, so they must be Serializable to round-trip.
 */
package com.callenia.baselibrary.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset
import kotlin.reflect.KProperty

class PreferenceTwo<T>(private val name: String, private val defaultValue: T) {


    companion object {
        internal val file_name: String = "zyFishCacheTwoKey"
        /**
         * Resolved on first access, so KBaseAgent.context must already be available when a
         * delegated property is first used.
         */
        private val prefs: SharedPreferences by lazy { KBaseAgent.context.getSharedPreferences(file_name, Context.MODE_PRIVATE) }
    }


    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = getSharedPreferences(name, defaultValue) as T

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = putSharedPreferences(name, value)


    @SuppressLint("CommitPrefEdits")
    private fun putSharedPreferences(s: String, value: Any?) {
        // Every put returns the Editor, so the single apply() after the when saves the chosen
        // branch asynchronously.
        with(prefs.edit()) {
            when (value) {
                is Long -> putLong(s, value)
                is String -> putString(s, value)
                is Int -> putInt(s, value)
                is Boolean -> putBoolean(s, value)
                is Float -> putFloat(s, value)
                else -> putString(s, serialize(value))
            }.apply()
        }
    }


    private fun getSharedPreferences(s: String, value: Any?): Any = with(prefs) {
        // The serialized default is passed as the fallback, so an absent key yields a deserialized
        // copy of the default.
        val result: Any? = when (value) {
            is Long -> getLong(s, value)
            is String -> getString(s, value)
            is Int -> getInt(s, value)
            is Boolean -> getBoolean(s, value)
            is Float -> getFloat(s, value)
            else -> deSerialization(getString(s, serialize(value)).toString())
        }
        // A null result throws, e.g. when the default is null, since null serializes and
        // deserializes back to null.
        return result!!
    }


    @Throws(IOException::class)
    private fun serialize(obj: Any?): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
        objectOutputStream.writeObject(obj)
        // ISO-8859-1 keeps a one-to-one byte-to-char mapping (0xE9 becomes é), and URL encoding
        // then stores it as %C3%A9.
        val serStr = byteArrayOutputStream.toString("ISO-8859-1")
        return URLEncoder.encode(serStr, "UTF-8").apply {
            objectOutputStream.close()
            byteArrayOutputStream.close()
        }
    }

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun deSerialization(str: String): Any? {
        val redStr = URLDecoder.decode(str, "UTF-8")
        // Inverse of serialize: %C3%A9 decodes to é, and ISO-8859-1 returns byte 0xE9 for the
        // object stream.
        val byteArrayInputStream = ByteArrayInputStream(redStr.toByteArray(Charset.forName("ISO-8859-1")))
        val objectInputStream = ObjectInputStream(byteArrayInputStream)
        val obj = objectInputStream.readObject()
        objectInputStream.close()
        byteArrayInputStream.close()
        return obj
    }


}
