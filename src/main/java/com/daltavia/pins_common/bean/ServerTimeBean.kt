/*
 * Holds a single Long field, a, and nothing else.
 */
package com.daltavia.pins_common.bean

data class ServerTimeBean(val a: Long)
