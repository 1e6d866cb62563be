/*
 * Lets exactly one caller claim completion: the first tryComplete returns true, every later call
 * false, across threads.
 */
package zyxd.fish.live.manager

import java.util.concurrent.atomic.AtomicBoolean

internal class ChangeNetRequestCompletion {
    private val completed = AtomicBoolean(false)

    fun tryComplete(): Boolean {
        return completed.compareAndSet(false, true)
    }
}
