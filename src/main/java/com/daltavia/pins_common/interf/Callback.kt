/*
 * A single callback with no arguments and no result.
 */
package com.daltavia.pins_common.interf

interface Callback {
    fun callback()
}
