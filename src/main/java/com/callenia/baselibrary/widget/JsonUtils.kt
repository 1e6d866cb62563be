/*
 * Configures Gson for the app's JSON conversion. getGson builds a fresh instance on every call,
 * and its adapters turn nulls and unreadable values into defaults (0, 0.0, false, "") instead of
 * failing. GSON_NO_NULLS is one shared instance that only adds the date adapter and leaves null
 * fields out. toJson picks one of the two by its flag, while fromJson always uses getGson. Dates
 * go through DateFormatter in both, written and read as "yyyy-MM-dd HH:mm:ss" in UTC. Boxed and
 * primitive numbers get separate adapters because Gson matches a registration to the exact class
 * given.
 */
package com.callenia.baselibrary.widget

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.lang.reflect.Type
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

@Suppress("UNCHECKED_CAST", "MemberVisibilityCanBePrivate")
object JsonUtils {
    private val TAG = JsonUtils::class.java.name
    /**
     * Built once, when the object is first used. Unlike getGson, it omits null fields and has no
     * default-value adapters, so a null String field is left out of the output.
     */
    private val GSON_NO_NULLS = createGson(false)

    private fun createGson(serializeNulls: Boolean): Gson {

        val builder = GsonBuilder()
        // Date types
        builder.registerTypeAdapter(Date::class.java, DateFormatter())
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        // This second policy call replaces LOWER_CASE_WITH_UNDERSCORES, so JSON keys equal field
        // names as written: userName stays userName.
        builder.setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
        if (serializeNulls) {
            builder.serializeNulls()
        }
        return builder.create()


    }

    /**
     * 获得gson实例,空值会被序列化,并为基础类型提供默认值
     */
    fun getGson(): Gson {
        // A new builder and Gson are created on every call, so callers that convert often pay this
        // setup each time.
        val builder = GsonBuilder()
        // Date types
        builder.registerTypeAdapter(Date::class.java, DateFormatter())
        // String types
        builder.registerTypeAdapter(String::class.java, StringDefaultAdapter())
        // Integer types
        builder.registerTypeAdapter(Int::class.javaObjectType, IntegerDefaultAdapter())
        // javaObjectType registers only the boxed classes, such as Kotlin Int? or Long? fields.
        // Primitive int and long fall to the runtime deserializers below, and Float is registered
        // for the primitive float instead.
        builder.registerTypeAdapter(Long::class.javaObjectType, LongDefaultAdapter())
        builder.registerTypeAdapter(Boolean::class.javaObjectType, BooleanDefaultAdapter())
        builder.registerTypeAdapter(Double::class.javaObjectType, DoubleDefaultAdapter())
        builder.registerTypeAdapter(Float::class.javaPrimitiveType, FloatDefaultAdapter())
        // Primitives for runtime
        builder.registerTypeAdapter(Int::class.javaPrimitiveType, IntRuntimeJsonDeserializerAdapter())
        // Primitive int and long are read through JsonElement trees, where a non-numeric string
        // becomes 0 instead of an exception.
        builder.registerTypeAdapter(Long::class.javaPrimitiveType, LongRuntimeJsonDeserializerAdapter())
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        // As in createGson, IDENTITY set here overrides the line above.
        builder.setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
        // Unlike GSON_NO_NULLS, this instance puts null fields in the output.
        builder.serializeNulls()
        return builder.create()
    }


    /**
     * The default, true, goes through a freshly built getGson instance. False uses the shared
     * GSON_NO_NULLS, which has no default-value adapters.
     */
    fun toJson(obj: Any, serializeNulls: Boolean = true): String {
        return if (serializeNulls) {
            getGson().toJson(obj)
        } else {
            GSON_NO_NULLS.toJson(obj)
        }
    }

    /**
     * 反序列化json串
     */
    fun <T> fromJson(json: String, type: Type): T {

        // The unchecked result is cast to T where the caller uses it, so a type that doesn't match
        // T fails at the call site, not here.
        return getGson().fromJson(json, type)
    }


    @SuppressLint("SimpleDateFormat")
    class DateFormatter : JsonDeserializer<Date>,
        JsonSerializer<Date> {
        /**
         * Single-slot array. deserialize tries each entry in order, but serialize uses only index
         * 0, so adding formats changes parsing only.
         */
        private val formats = arrayOfNulls<DateFormat>(1)

        init {
            formats[0] = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // Zulu is a UTC zone, so times are written and parsed without the device's local
            // offset.
            val utc = TimeZone.getTimeZone("Zulu")
            for (format in formats) {
                format?.timeZone = utc
            }
        }

        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): Date? {
            // 空串或单个字符不作为日期解析
            val timestamp = json.asString
            // An empty or one-character value, for example "0", returns null, so the field stays
            // null instead of becoming the epoch.
            if (TextUtils.isEmpty(timestamp) || timestamp.length == 1) {
                return null
            }
            for (format in formats) {
                if (format == null) continue
                try {
                    // SimpleDateFormat keeps parse state and is not thread-safe. The formatter
                    // inside GSON_NO_NULLS is shared across threads, so access is locked on the
                    // format itself.
                    return synchronized(format) {
                        format.parse(timestamp)
                    }
                } catch (e: ParseException) {
                    // A failure falls through to the next format. With one format the loop then
                    // ends.
                    Log.e(TAG, "日期转换错误， $timestamp", e)
                }

            }
            // Returned when no format could parse the text: the epoch, Date(0), which is distinct
            // from the null returned for blank input.
            return Date(0)
        }

        override fun serialize(
            date: Date,
            type: Type,
            context: JsonSerializationContext
        ): JsonElement {
            var dateFormatAsString = ""
            //故意只取一个进行转换。
            val format = formats[0]
            if (format != null) {
                synchronized(format) {
                    dateFormatAsString = format.format(date)
                }
            }
            return JsonPrimitive(dateFormatAsString)
        }
    }

    /**
     * Reads boxed Integer values from numbers or numeric strings, mapping null and unreadable
     * tokens to 0.
     */
    internal class IntegerDefaultAdapter : TypeAdapter<Int>() {
        @Throws(IOException::class)
        override fun write(out: JsonWriter, value: Int?) {
            try {
                if (value != null) {
                    out.value(value)
                } else {
                    // JsonWriter.value(Long) is used in both branches, so a null Integer is
                    // written as 0, not null.
                    out.value(0L)
                }
            } catch (ex: Exception) {
                out.value(0L)
            }

        }

        override fun read(jsonReader: JsonReader): Int {
            try {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull()
                    return 0
                }
                // nextString accepts both a JSON number and a quoted string, so 42 and "42" both
                // yield 42. The token is consumed before parseInt runs, so a parse failure needs
                // no skip.
                val stringValue = jsonReader.nextString()

                // Strings that parseInt rejects, such as "1.0" or a value above Int.MAX_VALUE,
                // throw inside parseInt and yield 0.
                return if (!TextUtils.isEmpty(stringValue) && stringValue != null) Integer.parseInt(
                    stringValue
                ) else 0
            } catch (ex: Throwable) {
                // A token nextString cannot read, such as a boolean or an object, is skipped.
                if (ex is IllegalStateException) jsonReader.skipValue()
                return 0
            }

        }
    }

    /**
     * Same defaults as the Integer adapter, but every read failure skips the token.
     */
    internal class LongDefaultAdapter : TypeAdapter<Long>() {

        @Throws(IOException::class)
        override fun write(out: JsonWriter, value: Long?) {
            try {
                if (value != null) {
                    out.value(value)
                } else {
                    out.value(0L)
                }
            } catch (ex: Throwable) {
                out.value(0L)
            }

        }

        override fun read(jsonReader: JsonReader): Long {
            try {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull()
                    return 0
                }
                return jsonReader.nextLong()
            } catch (ex: Throwable) {
                // nextLong leaves a rejected token unread, for example "abc" or 1.5, so skipValue
                // moves past it and keeps the reader aligned for the next field.
                jsonReader.skipValue()
                return 0
            }

        }
    }

    /**
     * nextString also returns numbers as text, so 5 reads as "5". A null token becomes "".
     */
    internal class StringDefaultAdapter : TypeAdapter<String>() {

        @Throws(IOException::class)
        override fun write(out: JsonWriter, value: String?) {
            if (value != null) {
                out.value(value)
            } else {
                // A null String is written as an empty string rather than JSON null.
                out.value("")
            }
        }

        @Throws(IOException::class)
        override fun read(jsonReader: JsonReader): String {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull()
                return ""
            }
            return jsonReader.nextString().toString()
        }
    }

    internal class BooleanDefaultAdapter : TypeAdapter<Boolean>() {

        @Throws(IOException::class)
        override fun write(out: JsonWriter, value: Boolean?) {
            try {
                if (value != null) {
                    out.value(value)
                } else {
                    out.value(false)
                }
            } catch (ex: Exception) {
                out.value(false)
            }

        }

        override fun read(jsonReader: JsonReader): Boolean {
            try {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull()
                    return false
                }
                // nextBoolean accepts only the literals true and false. A quoted "true" or the
                // number 1 is skipped and read as false.
                return jsonReader.nextBoolean()
            } catch (ex: Throwable) {
                jsonReader.skipValue()
                return false
            }

        }
    }

    internal class DoubleDefaultAdapter : TypeAdapter<Double>() {

        @Throws(IOException::class)
        override fun write(out: JsonWriter, value: Double?) {
            try {
                if (value != null) {
                    out.value(value)
                } else {
                    out.value(0.0)
                }
            } catch (ex: Exception) {
                out.value(0.0)
            }

        }

        override fun read(jsonReader: JsonReader): Double {
            try {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull()
                    return 0.0
                }
                // nextDouble also accepts numeric strings, so "2.5" reads as 2.5. Anything else is
                // skipped and becomes 0.0.
                return jsonReader.nextDouble()
            } catch (ex: Throwable) {
                jsonReader.skipValue()
                return 0.0
            }

        }
    }

    internal class FloatDefaultAdapter : TypeAdapter<Float>() {

        @Throws(IOException::class)
        override fun write(out: JsonWriter, value: Float?) {
            try {
                if (value != null) {
                    out.value(value)
                } else {
                    out.value(0.0f)
                }
            } catch (ex: Exception) {
                out.value(0.0f)
            }

        }

        override fun read(jsonReader: JsonReader): Float {
            try {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull()
                    return 0f
                }
                // Read as a double and then narrowed, so 0.1 becomes the nearest float and values
                // beyond the Float range become infinity.
                return jsonReader.nextDouble().toFloat()
            } catch (ex: Throwable) {
                jsonReader.skipValue()
                return 0f
            }

        }
    }

    /**
     * Handles primitive int through the tree API. asInt also parses numeric strings, so "12" gives
     * 12, while "abc" throws NumberFormatException and leaves result at 0.
     */
    internal class IntRuntimeJsonDeserializerAdapter : JsonDeserializer<Int>,
        JsonSerializer<Int> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): Int {
            var result = 0
            try {
                result = json.asInt
            } catch (e: NumberFormatException) {
            }

            return result
        }

        override fun serialize(
            src: Int,
            typeOfSrc: Type,
            context: JsonSerializationContext
        ): JsonElement {
            return JsonPrimitive(src)
        }
    }

    /**
     * Same as the int version but for primitive long, so "abc" reads as 0L.
     */
    internal class LongRuntimeJsonDeserializerAdapter : JsonDeserializer<Long>,
        JsonSerializer<Long> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): Long {
            var result: Long = 0
            try {
                result = json.asLong
            } catch (e: NumberFormatException) {
            }

            return result
        }

        override fun serialize(
            src: Long,
            typeOfSrc: Type,
            context: JsonSerializationContext
        ): JsonElement {
            return JsonPrimitive(src)
        }
    }
}
