/*
 * Persists values in one private SharedPreferences file, both through static string helpers and as
 * a Kotlin property delegate. A delegated property reads through getValue and writes through
 * setValue, both keyed by the name given to the constructor. The runtime type of the value, or of
 * the default on reads, picks the typed getter or putter. Types other than Long, String, Int,
 * Boolean and Float are Java-serialized into a URL-encoded string. The file is opened lazily on
 * first use, so KBaseAgent.context must be set before any access.
 */
package zyxd.fish.live.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.callenia.baselibrary.utils.KBaseAgent
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset
import kotlin.reflect.KProperty

/**
 * sp常用的
 */
class Preference<T>(val name: String, private val defaultValue: T) {

    companion object {
        /**
         * 默认文件名
         */
        internal val file_name: String = "kotlin_demo_file"

        /**
         * Opened on first access from any helper or delegate and then shared by every Preference
         * instance, so all keys from all delegates live in this one file.
         */
        private val prefs: SharedPreferences by lazy {
            KBaseAgent.context.getSharedPreferences(file_name, Context.MODE_PRIVATE)
        }

        /**
         * 清除偏好设置
         * */
        fun clearPreference() = prefs.edit().clear().apply()

        //存储
        fun putData(key:String,value:String): SharedPreferences.Editor{
            // Returns the pending editor without applying it, so the value is only written once
            // the caller calls apply or commit on it.
            return prefs.edit().putString(key,value)

        }

        //获取
        fun getData(name:String, defaultValue:String): String {
            // If the key holds a value stored under a non-String type, getString throws
            // ClassCastException instead of returning the default.
            return prefs.getString(name,defaultValue)!!
        }
        /**
         * 删除偏好设置中的名称和值
         * @param key 待删除键
         */
        fun clearPreference(key: String) {
            prefs.edit().remove(key).apply()
        }

        /**
         * 包含
         * @param key 检查键
         */
        fun contains(key: String) = prefs.contains(key)

        /**
         * 返回所有键-值对的映射。
         * @return  键值对属性
         */
        fun getAll(): MutableMap<String, *> = prefs.all
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {

        return getSharedPreferences(name, defaultValue)
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        putSharedPreferences(name, value)
    }


    @SuppressLint("CommitPrefEdits")
    private fun putSharedPreferences(name: String, value: T) = with(prefs.edit()) {
        // The branch is chosen by the runtime type of value, and each branch yields the same
        // editor, so one apply writes the change asynchronously.
        when (value) {
            is Long -> putLong(name, value)
            is String -> putString(name, value)
            is Int -> putInt(name, value)
            is Boolean -> putBoolean(name, value)
            is Float -> putFloat(name, value)
            else -> putString(name, serialize(value))
        }.apply()



    }

    @Suppress("UNCHECKED_CAST")
    private fun getSharedPreferences(name: String, default: T): T {
        val res: Any? = with(prefs) {
            // The branch follows the default's runtime type, so the stored type must match it; for
            // example, a key written as Int but read with a Long default throws
            // ClassCastException. For other types the serialized default is the fallback, so a
            // missing key yields the default after a serialize and deserialize round trip.
            when (default) {
                is Long -> getLong(name, default)
                is String -> getString(name, default)
                is Int -> getInt(name, default)
                is Boolean -> getBoolean(name, default)
                is Float -> getFloat(name, default)
                else -> deSerialization(getString(name, serialize(default)).toString())
            }
        }
        return res!! as T
    }

    /**
     * 序列化对象
     */

    @Throws(Exception::class)
    private fun <A> serialize(obj: A): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val ObjectOutputStream = ObjectOutputStream(byteArrayOutputStream)
        ObjectOutputStream.writeObject(obj)
        // ISO-8859-1 maps each byte to exactly one char, so the bytes can be rebuilt exactly;
        // URL-encoding then escapes control and high chars, for example a 0x20 byte becomes '+'.
        val serStr = byteArrayOutputStream.toString("ISO-8859-1")
        val serBytes = URLEncoder.encode(serStr, "UTF-8")
        ObjectOutputStream.close()
        byteArrayOutputStream.close()
        return serBytes
    }

    /**
     * 反序列化对象
     */

    @Throws(Exception::class)
    @Suppress("UNCHECKED_CAST")
    private fun <A> deSerialization(str: String): A {
        val redStr = URLDecoder.decode(str, "UTF-8")
        // Reverses serialize: URL-decoding restores the one-char-per-byte string, and ISO-8859-1
        // turns it back into the original bytes.
        val strByte = redStr.toByteArray(Charset.forName("ISO-8859-1"))
        val byteArrayInputStream = ByteArrayInputStream(strByte)
        val objectInputStream = ObjectInputStream(byteArrayInputStream)
        // The cast is unchecked, so a stored object of the wrong class only fails later, where the
        // result is used as T.
        val obj = objectInputStream.readObject() as A
        objectInputStream.close()
        byteArrayInputStream.close()
        return obj
    }
}
