/*
 * Computes how long to wait before the next periodic update, returning zero when nothing has run
 * yet.
 */
package com.callenia.baselibrary.manager

internal object YiDunUpdateSchedulePolicy {

    fun delayUntilNext(now: Long, last: Long, period: Long): Long {
        if (last <= 0L) return 0L
        val elapsed = now - last
        // If the clock moved backwards, it waits a full period. For example, with period 60 and
        // elapsed 20, the wait is 40.
        if (elapsed < 0L) return period
        return if (elapsed < period) period - elapsed else 0L
    }
}
