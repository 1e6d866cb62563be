/*
 * Generation counter: each token from next goes stale after any later next or cancelPending, and
 * isCurrent also fails on interrupted threads.
 */
package zyxd.fish.live.manager

import java.util.concurrent.atomic.AtomicLong

internal class ChangeNetTaskGate {
    private val generation = AtomicLong(0)

    fun next(): Long {
        return generation.incrementAndGet()
    }

    fun cancelPending(): Long {
        return generation.incrementAndGet()
    }

    fun isCurrent(token: Long): Boolean {
        return generation.get() == token && !Thread.currentThread().isInterrupted
    }
}
