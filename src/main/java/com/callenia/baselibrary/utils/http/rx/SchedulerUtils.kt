/*
 * Creates a fresh transformer that subscribes on io and observes on main.
 */
package com.callenia.baselibrary.utils.http.rx

import com.callenia.baselibrary.utils.http.rx.scheduler.IoMainScheduler

object SchedulerUtils {
    fun <T> ioToMain(): IoMainScheduler<T> {
        return IoMainScheduler()
    }
}
