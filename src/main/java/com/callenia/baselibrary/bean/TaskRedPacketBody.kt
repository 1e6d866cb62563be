/*
 * Inner red-packet content, a title with an integer type separate from the outer String type.
 */
package com.callenia.baselibrary.bean

data class TaskRedPacketBody(val title: String, val type: Int)
