/*
 * Same delegate scheme as Preference, but backed by its own private SharedPreferences file that
 * all instances share. On a read, the default's type picks a typed getter. On a write, the
 * assigned value's type picks a putter. Other types round-trip through Java serialization, stored
 * as a URL-encoded string.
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

class PreferenceSystemInfo<T>(private val name: String, private val defaultValue: T) {

    companion object {
        /**
         * The file opens lazily on first access, so KBaseAgent.context must be ready before any
         * property using this delegate is touched.
         */
        private val prefs: SharedPreferences by lazy { KBaseAgent.context.getSharedPreferences("SystemMessageInfoData", Context.MODE_PRIVATE) }
    }


    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = getSharedPreferences(name, defaultValue) as T

    @SuppressLint("CommitPrefEdits")
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = putSharedPreferences(name, value)


    @SuppressLint("CommitPrefEdits")
    private fun putSharedPreferences(s: String, value: Any?) {
        // The when yields the Editor from whichever put ran, and apply() saves it without blocking
        // on disk.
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
        // A missing key falls back to the serialized default, so the caller gets a deserialized
        // copy of it.
        val result: Any? = when (value) {
            is Long -> getLong(s, value)
            is String -> getString(s, value)
            is Int -> getInt(s, value)
            is Boolean -> getBoolean(s, value)
            is Float -> getFloat(s, value)
            else -> deSerialization(getString(s, serialize(value)).toString())
        }
        // Throws when the result is null, such as with a null default, which serializes to null
        // and comes back as null.
        return result!!
    }

    @Throws(IOException::class)
    private fun serialize(obj: Any?): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
        objectOutputStream.writeObject(obj)
        // Each byte becomes one ISO-8859-1 char (0xE9 becomes é), and URL encoding makes that
        // %C3%A9 for storage as a string.
        val serStr = byteArrayOutputStream.toString("ISO-8859-1")
        return URLEncoder.encode(serStr, "UTF-8").apply {
            objectOutputStream.close()
            byteArrayOutputStream.close()
        }
    }

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun deSerialization(str: String): Any? {
        val redStr = URLDecoder.decode(str, "UTF-8")
        // Undoes serialize: URL decoding restores é, and ISO-8859-1 maps it back to byte 0xE9.
        val byteArrayInputStream = ByteArrayInputStream(redStr.toByteArray(Charset.forName("ISO-8859-1")))
        val objectInputStream = ObjectInputStream(byteArrayInputStream)
        val obj = objectInputStream.readObject()
        objectInputStream.close()
        byteArrayInputStream.close()
        return obj
    }


}
