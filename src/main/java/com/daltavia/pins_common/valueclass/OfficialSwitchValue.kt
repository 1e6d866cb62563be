/*
 * Wraps an Int switch state without boxing; 0 is the public closed value.
 */
package com.daltavia.pins_common.valueclass

@JvmInline
value class OfficialSwitchValue(private val value: Int) {
    companion object{
        val CLOSE = OfficialSwitchValue(0)
        private val OPEN = OfficialSwitchValue(1)
    }
}
