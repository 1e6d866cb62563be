/*
 * Wraps a TaskRedPacketBody with an outer type held as a String.
 */
package com.callenia.baselibrary.bean

data class TaskRedPacket(val body: TaskRedPacketBody, val type: String)
