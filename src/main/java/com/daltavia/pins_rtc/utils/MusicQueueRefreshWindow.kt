/*
 * Each request cancels any earlier run, then launches one coroutine that refreshes the room at 0,
 * 1, 3, 7 and 15 seconds (cumulative delays). It stops once isCurrent reports false, and runs
 * verifyPlayback after each refresh only if the room is still current.
 */
package com.daltavia.pins_rtc.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Refreshes the queue a few times with growing delays while the room stays current. */
internal class MusicQueueRefreshWindow(
    private val scope: CoroutineScope,
    private val isCurrent: (Long) -> Boolean,
    private val verifyPlayback: (Long) -> Unit,
    private val refresh: (Long) -> Unit
) {
    private var job: Job? = null

    fun request(roomId: Long) {
        // Cancelling first means a rejected room id still stops the previous run.
        cancel()
        if (roomId <= 0L || !isCurrent(roomId)) return
        job = scope.launch {
            for (delayMs in longArrayOf(0, 1_000, 2_000, 4_000, 8_000)) {
                delay(delayMs)
                if (!isCurrent(roomId)) return@launch
                refresh(roomId)
                if (isCurrent(roomId)) verifyPlayback(roomId)
            }
        }
    }

    fun cancel() {
        job?.cancel()
        job = null
    }
}
