/*
 * Counts down once per second on the main thread, pausing on ON_STOP and restarting from the last
 * ticked second on ON_START; lifecycle, onTick and onFinish must be set, and the observer
 * registered, before startCountdown.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LifecycleAwareCountdown : LifecycleObserver {
    lateinit var lifecycle: Lifecycle
    lateinit var onTick: (Long) -> Unit
    lateinit var onFinish: () -> Unit
    var currentTime = 0L
    private var countdownJob: Job? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun resumeCountdown() {
        // The cancelled job stays non-null, so a stop after ticking 7 resumes by ticking 7 again.
        if (countdownJob != null && currentTime > 0L) startCountdown(currentTime)
    }

    fun startCountdown(totalTime: Long) {
        currentTime = totalTime // 保存初始时间
        // 使用协程控制倒计时
        countdownJob?.cancel()
        countdownJob = CoroutineScope(Dispatchers.Main).launch {
            for (i in totalTime downTo 0) {
                if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) break
                currentTime = i // 更新当前时间
                onTick(i)
                // At zero, onTick runs and then onFinish, with no delay after it, so a totalTime
                // of 3 ticks 3, 2, 1, 0 over about three seconds.
                if (i == 0L) {
                    onFinish()
                } else {
                    delay(1000)
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun pauseCountdown() {
        countdownJob?.cancel()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun cleanup() {
        pauseCountdown()
        lifecycle.removeObserver(this)
    }
}
