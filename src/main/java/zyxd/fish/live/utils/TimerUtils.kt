/*
 * Runs one shared one-second tick on the main looper. Each tick adds one to every keyed counter
 * and then posts the reused TimeEvent, but only when EventBus has a subscriber. startTimer and
 * cancelTimer change isRunning and timerGeneration under timerLock. A tick that finds the
 * generation changed since it began neither posts nor reschedules. Counters can be added or
 * removed by key whether or not the timer runs, and cancelTimer clears them all.
 */
package zyxd.fish.live.utils

import android.os.Handler
import android.os.Looper

import java.util.concurrent.ConcurrentHashMap

import org.greenrobot.eventbus.EventBus

import zyxd.fish.live.event.TimeEvent

object TimerUtils {
    private const val TIMER_INTERVAL = 1000L

    private val mainHandler = Handler(Looper.getMainLooper())

    // 复用 TimeEvent 对象，避免每次创建新对象
    private val timeEvent = TimeEvent()

    //用于计时
    private val timeValueMap = ConcurrentHashMap<String, Int>()

    private var isRunning = false

    /**
     * Incremented on every start and cancel, so a tick can tell whether the run it belongs to is
     * still current.
     */
    private var timerGeneration = 0

    // 计时器状态锁
    private val timerLock = Any()

    private val timerRunnable = object : Runnable {
        override fun run() {
            var generation = 0
            var hasSubscriber = false
            synchronized(timerLock) {
                if (!isRunning) return
                generation = timerGeneration
                for ((key, value) in timeValueMap) {
                    // ConcurrentHashMap allows replacing values while iterating. A key added with
                    // 5 reads 8 after three ticks.
                    timeValueMap[key] = value + 1
                }
                hasSubscriber = EventBus.getDefault().hasSubscriberForEvent(TimeEvent::class.java)
            }
            // The post happens outside the lock, so subscriber handlers run without holding
            // timerLock. The generation is checked again because a cancel can happen between the
            // two locked blocks.
            if (hasSubscriber && isCurrentGeneration(generation)) {
                EventBus.getDefault().post(timeEvent)
            }
            synchronized(timerLock) {
                // A tick reschedules itself only while the same run is still active. That keeps a
                // single chain of postDelayed calls alive.
                if (isRunning && generation == timerGeneration) {
                    mainHandler.postDelayed(this, TIMER_INTERVAL)
                }
            }
        }
    }

    fun startTimer() {
        synchronized(timerLock) {
            if (isRunning) return
            isRunning = true
            timerGeneration++
            mainHandler.removeCallbacks(timerRunnable)
            mainHandler.post(timerRunnable)
        }
    }

    fun cancelTimer() {
        synchronized(timerLock) {
            timerGeneration++
            isRunning = false
            mainHandler.removeCallbacks(timerRunnable)
            timeValueMap.clear()
        }
    }

    private fun isCurrentGeneration(generation: Int): Boolean =
        synchronized(timerLock) {
            isRunning && generation == timerGeneration
        }

    fun getTimerStep(key: String): Int {
        // Returns -1 for a key that was never added or was removed, which sets it apart from a
        // counter that starts at 0.
        return timeValueMap[key] ?: -1
    }

    fun addTimerKey(key: String, time: Int) {
        timeValueMap[key] = time
    }

    fun addTimerKey(key: String) {
        timeValueMap[key] = 0
    }

    fun removeTimer(key: String) {
        timeValueMap.remove(key)
    }
}
