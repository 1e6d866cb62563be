/*
 * Keeps one named value in a private SharedPreferences file, used as a Kotlin property delegate
 * (`var x by Preference(key, default)`). Every instance shares one lazily opened file. When
 * reading, the runtime type of the default picks the typed getter. When writing, the type of the
 * assigned value picks the putter. Any other type is stored as a URL-encoded string of its Java
 * serialization. The companion also writes a map of plain strings in a single batch.
 */
package com.callenia.baselibrary.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset
import kotlin.reflect.KProperty

class Preference<T>(private val name: String, private val defaultValue: T) {


    companion object {

        internal val file_name: String = "kotlin_demo_file"

        /**
         * This is opened on first use, so KBaseAgent.context must be set before any delegate is
         * read or written.
         */
        private val prefs: SharedPreferences by lazy { KBaseAgent.context.getSharedPreferences(file_name, Context.MODE_PRIVATE) }

        fun putStrings(values: MutableMap<String, String>) {
            // The whole map goes through one edit block, which the KTX edit applies once, after
            // all the puts.
            prefs.edit {
                values.entries.forEach { entry ->
                    putString(entry.key, entry.value)
                }
            }
        }
    }


    /**
     * The default's type decides the getter, e.g. a default of 0L calls getLong; if the key was
     * stored as another primitive type, that getter throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = getSharedPreferences(name, defaultValue) as T

    @SuppressLint("CommitPrefEdits")
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = putSharedPreferences(name, value)


    @SuppressLint("CommitPrefEdits")
    private fun putSharedPreferences(s: String, value: Any?) {
        // Each put returns the Editor, so the trailing apply() saves whichever branch ran; memory
        // updates at once and the disk write happens in the background.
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
        // For non-primitive types, the serialized default is the fallback string, so a missing key
        // decodes to a fresh copy of the default.
        val result: Any? = when (value) {
            is Long -> getLong(s, value)
            is String -> getString(s, value)
            is Int -> getInt(s, value)
            is Boolean -> getBoolean(s, value)
            is Float -> getFloat(s, value)
            else -> deSerialization(getString(s, serialize(value)).toString())
        }
        // A null result throws; e.g. a null default takes the else branch, serializes null and
        // decodes back to null.
        return result!!
    }


    @Throws(IOException::class)
    private fun serialize(obj: Any?): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
        objectOutputStream.writeObject(obj)
        // ISO-8859-1 maps each byte to exactly one char (0xE9 becomes é), so no byte is lost; URL
        // encoding then writes that as %C3%A9.
        val serStr = byteArrayOutputStream.toString("ISO-8859-1")
        return URLEncoder.encode(serStr, "UTF-8").apply {
            objectOutputStream.close()
            byteArrayOutputStream.close()
        }
    }

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun deSerialization(str: String): Any? {
        val redStr = URLDecoder.decode(str, "UTF-8")
        // Reverses serialize: %C3%A9 decodes to é, and ISO-8859-1 turns é back into byte 0xE9
        // before the object stream reads it.
        val byteArrayInputStream = ByteArrayInputStream(redStr.toByteArray(Charset.forName("ISO-8859-1")))
        val objectInputStream = ObjectInputStream(byteArrayInputStream)
        val obj = objectInputStream.readObject()
        objectInputStream.close()
        byteArrayInputStream.close()
        return obj
    }


}
