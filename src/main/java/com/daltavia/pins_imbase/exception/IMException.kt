/*
 * Exception that carries a numeric code and an optional description, which becomes its message.
 */
package com.daltavia.pins_imbase.exception

class IMException(
    val code: Int,
    private val desc: String? = null
) : Exception(
    desc
)
