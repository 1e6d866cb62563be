/*
 * Holds a single integer message type, which is 0 when no argument is given.
 */
package com.daltavia.pins_conversation.bean.message

data class LocalCustomMessageBean(val msgType: Int = 0)
