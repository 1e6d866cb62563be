/*
 * Allows a gift view to be inflated only when at least 16 MiB of headroom remains between the heap
 * limit and the memory in use.
 */
package com.callenia.baselibrary.manager

object GiftPlayMemoryGuard {
    fun canInflateGiftView(runtime: Runtime = Runtime.getRuntime()): Boolean = canInflateGiftView(
        maxMemory = runtime.maxMemory(),
        totalMemory = runtime.totalMemory(),
        freeMemory = runtime.freeMemory()
    )

    fun canInflateGiftView(
        maxMemory: Long,
        totalMemory: Long,
        freeMemory: Long
    ): Boolean {
        val usedMemory = totalMemory - freeMemory
        // Example: max 256 MiB, total 200 MiB and free 20 MiB give 180 MiB used and 76 MiB
        // headroom, so the result is true.
        return maxMemory - usedMemory >= 16L * 1024L * 1024L
    }
}
