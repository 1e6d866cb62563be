package com.callenia.baselibrary.extras

/**
 * Kotlin forms of BooleanExtKt's yes/otherwise: `flag.yes { a }.otherwise { b }`.
 */
fun <T> Boolean.yes(block: () -> T): BooleanExt<T> = BooleanExtKt.yes(this, block)

fun <T> BooleanExt<T>.otherwise(block: () -> T): T = BooleanExtKt.otherwise(this, block)
