package zyxd.fish.live.utils.device

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/** Runs delayed actions on a scheduled executor; cancelling drops an action that has not run. */
internal class ExecutorTimeoutScheduler(private val executor: ScheduledExecutorService) : TimeoutScheduler {
    override fun schedule(delayMillis: Long, action: () -> Unit): Cancelable {
        val future = executor.schedule(action, delayMillis, TimeUnit.MILLISECONDS)
        return Cancelable { future.cancel(false) }
    }
}
