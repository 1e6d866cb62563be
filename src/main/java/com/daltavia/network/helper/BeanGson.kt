package com.daltavia.network.helper

import com.google.gson.FieldNamingStrategy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.squareup.moshi.Json
import java.lang.reflect.Field
import java.lang.reflect.Modifier

/**
 * The Gson of the app's own API (both Retrofit stacks). Its beans name their
 * JSON keys with @Json, which Kotlin puts on the constructor parameter a property comes from (a
 * Java bean has it on the field); fields are named from there, else (or when an earlier field of
 * the class already has that key) by their own name. Reading is as lenient as the beans are used:
 * a key that is absent or null leaves its field null or 0.
 */
object BeanGson {
    private fun fieldsOf(field: Field) = field.declaringClass.declaredFields.filter { !Modifier.isStatic(it.modifiers) }

    private fun jsonName(field: Field): String? = field.getAnnotation(Json::class.java)?.name
        ?: field.declaringClass.declaredConstructors.asSequence()
            .map { it.parameterAnnotations }
            .firstOrNull { params -> params.any { annotations -> annotations.any { it is Json } } }
            ?.getOrNull(fieldsOf(field).indexOf(field))
            ?.filterIsInstance<Json>()?.firstOrNull()?.name

    private val names = FieldNamingStrategy { field ->
        val name = jsonName(field)
        if (name == null || fieldsOf(field).takeWhile { it != field }.any { jsonName(it) == name }) field.name else name
    }

    val gson: Gson = GsonBuilder().setFieldNamingStrategy(names).create()
}
