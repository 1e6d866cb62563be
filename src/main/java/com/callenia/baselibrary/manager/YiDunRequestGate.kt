/*
 * Gates YiDun work with shared, synchronized state. Each type can sit in the queue only once until
 * onDequeued removes it. Only one init can run until finishInit clears the flag. Token requests
 * are blocked during a cooldown window. Callers can compare a saved lifecycle generation with the
 * current one.
 */
package com.callenia.baselibrary.manager

internal class YiDunRequestGate(
    private val resourceCooldownMillis: Long,
) {
    private val queuedTypes = mutableSetOf<Int>()
    private var initInFlight = false
    private var resourceCooldownUntil = 0L
    private var lifecycleGeneration = 0L

    @Synchronized
    fun tryQueue(type: Int): Boolean = queuedTypes.add(type)

    @Synchronized
    fun onDequeued(type: Int) {
        queuedTypes.remove(type)
    }

    @Synchronized
    fun tryBeginInit(): Boolean {
        if (initInFlight) return false
        initInFlight = true
        return true
    }

    @Synchronized
    fun finishInit() {
        initInFlight = false
    }

    @Synchronized
    fun enterResourceCooldown(now: Long) {
        // For example, with a 5000 ms cooldown entered at now = 1000, canRequestToken stays false
        // until now reaches 6000.
        resourceCooldownUntil = now + resourceCooldownMillis
    }

    @Synchronized
    fun canRequestToken(now: Long): Boolean = now >= resourceCooldownUntil

    @Synchronized
    fun currentLifecycle(): Long = lifecycleGeneration

    @Synchronized
    fun isCurrentLifecycle(generation: Long): Boolean = lifecycleGeneration == generation
}
