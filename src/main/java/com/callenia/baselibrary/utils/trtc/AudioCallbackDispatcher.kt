/*
 * Hands each callback to the injected enqueue function unchanged, deciding nothing itself.
 */
package com.callenia.baselibrary.utils.trtc

internal class AudioCallbackDispatcher(private val enqueue: (() -> Unit) -> Unit) {

    fun dispatch(callback: () -> Unit) {
        enqueue(callback)
    }
}
