/*
 * Holds callbacks waiting for a token in two collections, both guarded by the instance lock. One
 * is an insertion-ordered map with at most one callback per key; the other is a bounded FIFO queue
 * for send requests.
 */
package com.callenia.baselibrary.manager

import com.callenia.baselibrary.callback.CallbackString

import java.util.ArrayDeque

class YiDunPendingCallbacks(private val maxSendQueueSize: Int) {
    private val singleCallbacks = LinkedHashMap<String, CallbackString>()
    private val sendCallbacks = ArrayDeque<CallbackString>()

    @Synchronized
    fun putSingle(key: String, callback: CallbackString): CallbackString? {
        // Replaces any earlier callback under the same key and returns it; the caller decides what
        // happens to it.
        return singleCallbacks.put(key, callback)
    }

    @Synchronized
    fun containsSingle(key: String): Boolean = singleCallbacks.containsKey(key)

    @Synchronized
    fun removeSingle(key: String): CallbackString? = singleCallbacks.remove(key)

    /**
     * Returns a copy so callers can iterate over it while other threads change the map.
     */
    @Synchronized
    fun singleKeys(): List<String> = singleCallbacks.keys.toList()

    @Synchronized
    fun offerSend(callback: CallbackString): Boolean {
        // With maxSendQueueSize 32 and 32 already queued, this returns false and adds nothing.
        if (sendCallbacks.size >= maxSendQueueSize) return false
        sendCallbacks.addLast(callback)
        return true
    }

    @Synchronized
    fun hasSend(): Boolean = sendCallbacks.isNotEmpty()

    @Synchronized
    fun pollSend(): CallbackString? = sendCallbacks.pollFirst()

    @Synchronized
    fun drainAll(): List<CallbackString> {
        val result = ArrayList<CallbackString>(singleCallbacks.size + sendCallbacks.size)
        result.addAll(singleCallbacks.values)
        result.addAll(sendCallbacks)
        singleCallbacks.clear()
        sendCallbacks.clear()
        return result
    }
}
