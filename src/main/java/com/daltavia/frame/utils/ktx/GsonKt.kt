/*
 * JSON helpers over the single shared Gson instance from GsonFactory. toJson serialises any
 * object, and each reified fromJson variant passes its full generic type to Gson so that element
 * and value types survive deserialisation.
 */
@file:JvmName("GsonKt")

package com.daltavia.frame.utils.ktx

import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory

fun Any.toJson(): String {
    val json = GsonFactory.getSingletonGson().toJson(this)
    return json
}

inline fun <reified T> String.fromJson(): T? {
    // The anonymous TypeToken subclass keeps the reified argument, such as List<User>, at runtime.
    // The result is nullable because Gson may return null.
    val type = object : TypeToken<T>() {}.type
    return GsonFactory.getSingletonGson().fromJson(this, type)
}

inline fun <reified T> String.fromJsonArrayList(): ArrayList<T>? {
    return fromJson<ArrayList<T>>()
}

inline fun <reified T> String.fromJsonList(): List<T>? {
    return fromJson<List<T>>()
}

inline fun <reified V> String.fromJsonMap(): Map<String, V>? {
    return fromJson<Map<String, V>>()
}

inline fun <reified T> String.fromJsonMutableList(): MutableList<T>? {
    return fromJson<MutableList<T>>()
}
