/*
 * Converts between JSON text and Kotlin objects through Gson, with a few org.json helpers for
 * reading single keys. There are two Gson setups. The gson property is rebuilt on every access and
 * registers the tolerant adapters declared below, so null or malformed strings, numbers and
 * booleans read as empty text, zero or false instead of failing; it also writes null fields.
 * GSON_NO_NULLS has only the date formatter and leaves null fields out. Every fromJson overload
 * and the default toJson go through gson, so changing its adapter list changes every parse.
 */
package zyxd.fish.live.utils

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.io.Reader
import java.lang.reflect.Type
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.TimeZone
import org.json.JSONException
import org.json.JSONObject

object JsonUtils {
    private val TAG: String = JsonUtils::class.java.name
    /**
     * Built once when the object loads, and used by toJson only when includeNulls is false.
     */
    private val GSON_NO_NULLS: Gson = createGson(false)

    /**
     * Registers none of the default-value adapters, so null boxed fields stay null here, and they
     * are dropped from the output when serializeNulls is false.
     */
    private fun createGson(serializeNulls: Boolean = true): Gson {
        val gson = GsonBuilder()
        gson.registerTypeAdapter(Date::class.java, DateFormatter())
        gson.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        // Only the last naming policy set is kept, so IDENTITY wins and JSON keys match the field
        // names as declared.
        gson.setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
        if (serializeNulls) {
            gson.serializeNulls()
        }
        return gson.create()
    }

    /**
     * Builds and returns a new Gson on every read, so each access constructs all the adapters
     * again.
     */
    val gson: Gson
        get() {
            val gson = GsonBuilder()
            gson.registerTypeAdapter(Date::class.java, DateFormatter())
            gson.registerTypeAdapter(
                String::class.java,
                JsonUtils.StringDefaultAdapter()
            )
            // Boxed Integer, which is a Kotlin Int? property, uses the string-based
            // IntegerDefaultAdapter. Primitive int, which is a non-null Int property, goes through
            // IntRuntimeJsonDeserializerAdapter. The same JSON can therefore read differently for
            // the two.
            gson.registerTypeAdapter(
                Int::class.javaObjectType,
                JsonUtils.IntegerDefaultAdapter()
            )
            gson.registerTypeAdapter(
                Long::class.javaObjectType,
                JsonUtils.LongDefaultAdapter()
            )
            gson.registerTypeAdapter(
                Boolean::class.javaObjectType,
                JsonUtils.BooleanDefaultAdapter()
            )
            gson.registerTypeAdapter(
                Double::class.javaObjectType,
                JsonUtils.DoubleDefaultAdapter()
            )
            // Only the primitive float type is registered, so a nullable Float? field, which is
            // boxed, keeps Gson's stock handling.
            gson.registerTypeAdapter(
                Float::class.javaPrimitiveType,
                JsonUtils.FloatDefaultAdapter()
            )
            // For primitive int and long, the deserializer half returns 0 on text that is not a
            // number, and the serializer half rewrites any Number as an int or a long.
            gson.registerTypeAdapter(Int::class.javaPrimitiveType,
                JsonUtils.IntRuntimeJsonDeserializerAdapter())
            gson.registerTypeAdapter(
                Long::class.javaPrimitiveType,
                JsonUtils.LongRuntimeJsonDeserializerAdapter()
            )
            gson.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            gson.setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
            // Null fields are emitted, although the default adapters above write a default value
            // in place of null whenever their write receives null.
            gson.serializeNulls()
            return gson.create()
        }

    //默认使用有null的Gson
    @JvmOverloads
    fun toJson(obj: Any, includeNulls: Boolean = true): String {
        // With includeNulls true the object goes through gson and every default adapter; with
        // false it uses GSON_NO_NULLS, which drops null fields and applies only the date
        // formatter.
        return if (includeNulls) gson!!.toJson(obj) else GSON_NO_NULLS!!.toJson(obj)
    }

    /**
     * All fromJson overloads parse with gson, so the default adapters apply; a JSON literal null
     * yields null, hence the nullable V?.
     */
    fun <V> fromJson(json: String, type: Class<V>): V? {
        return gson!!.fromJson(json, type)
    }

    fun <V> fromJson(json: String, type: Type): V? {
        return gson!!.fromJson(json, type)
    }

    fun <V> fromJson(jsonElement: JsonElement, type: Type): V? {
        return gson!!.fromJson(jsonElement, type)
    }

    fun <V> fromJson(jsonElement: JsonElement, type: Class<V>): V? {
        return gson!!.fromJson(jsonElement, type)
    }

    /**
     * Round-trips the map through JSON text, so its keys map onto the fields of type and each
     * value passes through the same adapters on both the write and the read side.
     */
    fun <V> fromJson(params: Map<String, *>, type: Class<V>): V? {
        return gson!!.fromJson(gson!!.toJson(params), type)
    }

    fun <V> fromJson(params: Map<String, *>, type: Type): V? {
        return gson!!.fromJson(gson!!.toJson(params), type)
    }

    fun <V> fromJson(reader: Reader, type: Class<V>): V? {
        return gson!!.fromJson(reader, type)
    }

    fun <V> fromJson(reader: Reader, type: Type): V? {
        return gson!!.fromJson(reader, type)
    }

    fun <V> fromJson(reader: JsonReader, type: Class<V>): V? {
        return gson!!.fromJson(reader, type)
    }

    fun <V> fromJson(reader: JsonReader, type: Type): V? {
        return gson!!.fromJson(reader, type)
    }

    /**
     * Each opt helper parses the whole string with org.json and throws JSONException if it is not
     * a JSON object; a missing key gives the opt default of empty text, false or 0.
     */
    @Throws(JSONException::class)
    fun optString(json: String, key: String): String {
        return JSONObject(json).optString(key)
    }

    @Throws(JSONException::class)
    fun optBoolean(json: String, key: String): Boolean {
        return JSONObject(json).optBoolean(key)
    }

    @Throws(JSONException::class)
    fun optInt(json: String, key: String): Int {
        return JSONObject(json).optInt(key)
    }

    /**
     * Flattens one level only: every value becomes text through toString, so a nested object or
     * array becomes its JSON text and JSON null becomes the word null.
     */
    fun jsonToMap(obj: JSONObject): Map<String, String> {
        val map = HashMap<String, String>()
        for (entry in obj.keys()) {
            map[entry] = obj.opt(entry).toString()
        }
        return map
    }

    /**
     * Reads and writes Date as text using the pattern set up in the constructor, held in a
     * one-slot array that both directions share.
     */
    class DateFormatter : JsonDeserializer<Date>, JsonSerializer<Date> {
        private val formats = arrayOfNulls<DateFormat>(1)

        @Throws(JsonParseException::class)
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date? {
            val date = json.asString
            // Empty text, and any one-character value such as "0", reads as null without any parse
            // attempt.
            if (!TextUtils.isEmpty(date) && date.length != 1) {
                // Tries each configured format in order and returns the first one that parses; a
                // format that fails is logged and the next one is tried.
                for (dateFormat in formats) {
                    if (dateFormat == null) {
                        continue
                    }
                    try {
                        // SimpleDateFormat keeps mutable state while parsing, so the lock lets one
                        // adapter instance be shared across threads.
                        synchronized(dateFormat) {
                            return dateFormat.parse(date)
                        }
                    } catch (e: ParseException) {
                        Log.e(TAG, "日期转换错误， $date", e)
                    }
                }
                // Non-empty text that no format can parse becomes Date(0), the epoch, rather than
                // null or an exception.
                return Date(0)
            } else {
                return null
            }
        }

        override fun serialize(date: Date, type: Type, jsonSerializationContext: JsonSerializationContext): JsonElement {
            // Writes with the first format; the empty-string fallback applies only when that slot
            // holds no format.
            val dateFormat = formats[0]
            var dateFormatStr = ""
            if (dateFormat != null) {
                synchronized(dateFormat) {
                    dateFormatStr = dateFormat.format(date)
                }
            }
            return JsonPrimitive(dateFormatStr)
        }

        @SuppressLint("SimpleDateFormat")
        constructor() {
            // Every date is parsed and written with this one pattern: seconds precision, with no
            // zone marker in the text.
            formats.set(0, SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
            // Zulu is the UTC zone id, so the text is read and written in UTC regardless of the
            // device's time zone.
            val zuluTimeZone = TimeZone.getTimeZone("Zulu")
            for (dateFormat in formats) {
                if (dateFormat == null) {
                    continue
                }
                dateFormat.timeZone = zuluTimeZone
            }
        }
    }

    class IntegerDefaultAdapter : TypeAdapter<Int?>() {
        /**
         * A null Integer is written as 0, so a null does not survive a write-then-read round trip.
         */
        @Throws(IOException::class)
        override fun write(jsonWriter: JsonWriter, aInt: Int?) {
            try {
                if (aInt != null) {
                    jsonWriter.value(aInt.toLong())
                } else {
                    jsonWriter.value(0L)
                }
            } catch (i: Exception) {
                jsonWriter.value(0L)
            }
        }

        /**
         * Null, empty or non-digit text all read as 0; a leading minus sign is kept, so "-5" reads
         * as -5, while a decimal point fails the digit check and "1.5" becomes 0. Digits too large
         * for an Int make toInt throw, which is caught and also gives 0.
         */
        override fun read(jsonReader: JsonReader): Int? {
            var result = 0
            try {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull()
                } else {
                    // nextString accepts both quoted text and bare numbers, so 42 and "42" both
                    // reach the digit check as "42".
                    val temp = jsonReader.nextString()
                    result =
                        if (!TextUtils.isEmpty(temp) && TextUtils.isDigitsOnly(temp!!.removePrefix("-"))) temp.toInt() else 0
                }
            } catch (e: Throwable) {
                // A token nextString cannot read, such as a boolean or an object, is skipped.
                if (e is IllegalStateException) jsonReader.skipValue()
                return result
            }
            return result
        }
    }

    /**
     * Follows the same null-to-zero rules as the Integer adapter, but parsing is left to nextLong.
     * That accepts quoted digits such as "42" and rejects fractions such as 1.5, which then read
     * as 0.
     */
    class LongDefaultAdapter : TypeAdapter<Long?>() {
        @Throws(IOException::class)
        override fun write(jsonWriter: JsonWriter, aLong: Long?) {
            try {
                if (aLong != null) {
                    jsonWriter.value(aLong)
                } else {
                    jsonWriter.value(0L)
                }
            } catch (i: Throwable) {
                jsonWriter.value(0L)
            }
        }

        override fun read(jsonReader: JsonReader): Long? {
            var result: Long = 0
            try {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull()
                } else {
                    result = jsonReader.nextLong()
                }
            } catch (e: Throwable) {
                // skipValue consumes the token that nextLong could not use, so the reader stays
                // positioned for the next field and the rest of the object still parses.
                jsonReader.skipValue()
                return 0L
            }
            return result
        }
    }

    /**
     * Null strings are written as empty text, and a JSON null reads back as empty text rather than
     * null.
     */
    class StringDefaultAdapter : TypeAdapter<String?>() {
        @Throws(IOException::class)
        override fun write(jsonWriter: JsonWriter, str: String?) {
            if (str != null) {
                jsonWriter.value(str)
            } else {
                jsonWriter.value("")
            }
        }

        @Throws(IOException::class)
        override fun read(jsonReader: JsonReader): String {
            var result = ""
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull()
            } else {
                // nextString also accepts numbers and returns their text, so 12 reads as "12".
                // There is no catch here, so a boolean, object or array in this position throws
                // out of the parse.
                result = jsonReader.nextString().toString()
            }
            return result
        }
    }

    class BooleanDefaultAdapter : TypeAdapter<Boolean?>() {
        @Throws(IOException::class)
        override fun write(jsonWriter: JsonWriter, aBoolean: Boolean?) {
            try {
                if (aBoolean != null) {
                    jsonWriter.value(aBoolean)
                } else {
                    jsonWriter.value(false)
                }
            } catch (b: Exception) {
                jsonWriter.value(false)
            }
        }

        /**
         * nextBoolean takes only the literals true and false; a quoted "true", a number such as 1,
         * or any other token is skipped and reads as false.
         */
        override fun read(jsonReader: JsonReader): Boolean? {
            var result = false
            try {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull()
                } else {
                    result = jsonReader.nextBoolean()
                }
            } catch (e: Throwable) {
                jsonReader.skipValue()
                return false
            }
            return result
        }
    }

    class DoubleDefaultAdapter : TypeAdapter<Double?>() {
        @Throws(IOException::class)
        override fun write(jsonWriter: JsonWriter, aDouble: Double?) {
            try {
                if (aDouble != null) {
                    jsonWriter.value(aDouble)
                } else {
                    jsonWriter.value(0.0)
                }
            } catch (d: Exception) {
                jsonWriter.value(0.0)
            }
        }

        /**
         * nextDouble also parses quoted numeric text, so "2.5" reads as 2.5; anything unparseable
         * is skipped and gives 0.0.
         */
        override fun read(jsonReader: JsonReader): Double? {
            var result = 0.0
            try {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull()
                } else {
                    result = jsonReader.nextDouble()
                }
            } catch (e: Throwable) {
                jsonReader.skipValue()
                return 0.0
            }
            return result
        }
    }

    class FloatDefaultAdapter : TypeAdapter<Float?>() {
        @Throws(IOException::class)
        override fun write(jsonWriter: JsonWriter, aFloat: Float?) {
            try {
                if (aFloat != null) {
                    jsonWriter.value(aFloat)
                } else {
                    jsonWriter.value(0.0f)
                }
            } catch (d: Exception) {
                jsonWriter.value(0.0f)
            }
        }

        /**
         * Parses through nextDouble and then narrows, so precision beyond Float is lost and values
         * past the Float range become infinity.
         */
        override fun read(jsonReader: JsonReader): Float? {
            var result = 0f
            try {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull()
                } else {
                    result = jsonReader.nextDouble().toFloat()
                }
            } catch (e: Throwable) {
                jsonReader.skipValue()
                return 0F
            }
            return result
        }
    }

    /**
     * Unlike the other adapters, null is written as JSON null. On read only unsigned digit text is
     * kept, so "-3" and "2.5" both read as 0, and digits past the Int range make toInt throw,
     * which is caught as 0.
     */
    class NumberDefaultAdapter : TypeAdapter<Number?>() {
        @Throws(IOException::class)
        override fun write(writer: JsonWriter, number: Number?) {
            try {
                if (number == null) {
                    writer.nullValue()
                } else {
                    writer.value(number)
                }
            } catch (e: Exception) {
                writer.value(0L)
            }
        }

        override fun read(reader: JsonReader): Number {
            var result = 0
            try {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    return 0
                }
                val value = reader.nextString()
                result = if (TextUtils.isDigitsOnly(value)) value!!.toInt() else 0
            } catch (e: Throwable) {
                return 0
            }
            return result
        }
    }

    /**
     * Handles primitive int at the tree level. When serializing, any Number is cast with toInt, so
     * 1.9 is written as 1.
     */
    class IntRuntimeJsonDeserializerAdapter : JsonDeserializer<Int?>, JsonSerializer<Any?> {
        override fun serialize(o: Any?, type: Type, serializationContext: JsonSerializationContext): JsonElement {
            return serializationContext.serialize((o as Number?)!!.toInt())
        }

        @Throws(JsonParseException::class)
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Int {
            return try {
                // asInt also parses numeric text, so "7" reads as 7, while "abc" throws
                // NumberFormatException and reads as 0.
                json.asInt
            } catch (e: NumberFormatException) {
                0
            }
        }

        fun serialize(src: Int, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
            return JsonPrimitive(src)
        }
    }

    /**
     * Follows the same pattern as the int adapter, for primitive long: text that is not a number
     * reads as 0, and any Number is written after toLong, so 2.9 is written as 2.
     */
    class LongRuntimeJsonDeserializerAdapter : JsonDeserializer<Long?>, JsonSerializer<Any?> {
        override fun serialize(o: Any?, type: Type, serializationContext: JsonSerializationContext): JsonElement {
            return serializationContext.serialize((o as Number?)!!.toLong())
        }

        @Throws(JsonParseException::class)
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Long {
            return try {
                json.asLong
            } catch (e: NumberFormatException) {
                0
            }
        }

        fun serialize(src: Long, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
            return JsonPrimitive(src)
        }
    }

}
