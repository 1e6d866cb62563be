package com.daltavia.pins_common.utils

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * A reusable coroutine countdown: each collection of [countdownFlow] counts on its own.
 */
class CountDownTimerUtil {
    /** Emits the seconds left, from [totalSeconds] down to 0, one a second. */
    fun countdownFlow(totalSeconds: Long): Flow<Long> = flow {
        for (second in totalSeconds downTo 0L) {
            emit(second)
            if (second > 0L) delay(1000L)
        }
    }
}
