package com.callenia.baselibrary.extras

/**
 * Null-safe text checks and a text-or-default.
 */
fun CharSequence?.isNoEmpty(): Boolean = !isNullOrEmpty()

/** Runs block with the text when it is not empty; a following otherwise { } runs when it is. */
fun CharSequence?.isNoEmpty(block: (String) -> Unit): BooleanExt<Unit> = isNoEmpty().yes { block(toString()) }

fun CharSequence?.isEmpty(): Boolean = isNullOrEmpty()

@JvmName("isNoEmptyOf")
fun isNoEmpty(text: CharSequence?): Boolean = text.isNoEmpty()

@JvmName("isEmptyOf")
fun isEmpty(text: CharSequence?): Boolean = text.isEmpty()

/** This text, or [default] when it is null or empty. */
fun String?.getString(default: String = ""): String = if (isNullOrEmpty()) default else this

@JvmName("getStringOf")
fun getString(text: String?, default: String): String = text.getString(default)
