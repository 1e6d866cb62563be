/*
 * Callback contract that hands its receiver a list of untyped, possibly null items.
 */
package com.daltavia.pins_rtc.interfaces

interface ILrcListener {
    fun callback(list: List<Any?>)
}
