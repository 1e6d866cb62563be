package com.callenia.baselibrary.bean

import com.squareup.a.e_2

/**
 * Equality, hashing and copy() are derived from both a and b.
 */
data class Test2(
    @e_2(a = "a") val a: Long,
    @e_2(a = "b") val b: Long
)
