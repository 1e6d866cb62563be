/*
 * Tracks init and phone prefetch progress for QuickLoginHelper under its own lock. Each init
 * attempt and each reset raises a generation number that callers capture and present later, so
 * work started before a reset is rejected. A prefetch is identified by its generation plus a
 * request id and accepted only while in flight.
 */
package zyxd.fish.live.function.quick_login

/**
 * 线程安全的一键登录状态机。
 *
 * generation 用于让旧回调失效；号码预取只有成功后才锁定，失败后可再次尝试，最多 3 次。
 */
internal class QuickLoginPrivacyState {
    /**
     * IDLE and FAILED allow a new init; INITIALIZING and READY block it.
     */
    private enum class InitState { IDLE, INITIALIZING, READY, FAILED }

    /**
     * Request id separates attempts within one generation, so a late result from an attempt that
     * timed out is rejected.
     */
    data class PrefetchToken(val generation: Long, val requestId: Long)

    private var generation = 0L
    private var initState = InitState.IDLE
    private var phonePrefetchInFlight = false
    private var phonePrefetchCompleted = false
    private var phonePrefetchAttempts = 0
    /**
     * Reset to 0 only together with a generation bump, so an old token can never match again.
     */
    private var currentPrefetchRequestId = 0L

    @Synchronized
    fun tryBeginInit(
        hasConsent: Boolean,
        txLoginOpen: Boolean,
        appId: String?
    ): Long? {
        if (!hasConsent || !txLoginOpen || appId.isNullOrBlank()) return null
        if (initState == InitState.INITIALIZING || initState == InitState.READY) return null
        generation += 1
        initState = InitState.INITIALIZING
        return generation
    }

    @Synchronized
    fun onInitSucceeded(generation: Long): Boolean {
        if (generation != this.generation || initState != InitState.INITIALIZING) return false
        initState = InitState.READY
        return true
    }

    @Synchronized
    fun onInitFailed(generation: Long) {
        if (generation != this.generation || initState != InitState.INITIALIZING) return
        initState = InitState.FAILED
        phonePrefetchInFlight = false
    }

    @Synchronized
    fun tryBeginPhonePrefetch(): PrefetchToken? {
        if (initState != InitState.READY || phonePrefetchInFlight || phonePrefetchCompleted) return null
        // Failures do not set completed, so up to three attempts are allowed per reset; the fourth
        // call returns null.
        if (phonePrefetchAttempts >= 3) return null
        phonePrefetchInFlight = true
        phonePrefetchAttempts += 1
        currentPrefetchRequestId += 1
        return PrefetchToken(generation, currentPrefetchRequestId)
    }

    @Synchronized
    fun onPhonePrefetchSucceeded(token: PrefetchToken): Boolean {
        if (!isCurrentPrefetch(token)) return false
        phonePrefetchInFlight = false
        phonePrefetchCompleted = true
        return true
    }

    @Synchronized
    fun onPhonePrefetchFailed(token: PrefetchToken): Boolean {
        if (!isCurrentPrefetch(token)) return false
        phonePrefetchInFlight = false
        return true
    }

    @Synchronized
    fun onPhonePrefetchWaitExpired(token: PrefetchToken): Boolean {
        return isCurrentPrefetch(token)
    }

    @Synchronized
    fun readyToken(): Long? {
        // Yields null unless init is READY, which lets pullPage skip the SDK entirely.
        return generation.takeIf { initState == InitState.READY }
    }

    @Synchronized
    fun isCurrent(generation: Long): Boolean {
        return generation == this.generation
    }

    @Synchronized
    fun isCurrent(token: PrefetchToken): Boolean {
        // This checks only the generation and not the request id, so it still passes after the
        // attempt has ended.
        return token.generation == generation
    }

    /**
     * Not synchronized itself; every caller is a synchronized method.
     */
    private fun isCurrentPrefetch(token: PrefetchToken): Boolean {
        return token.generation == generation &&
            token.requestId == currentPrefetchRequestId &&
            phonePrefetchInFlight
    }

    @Synchronized
    fun reset() {
        // The generation is raised rather than zeroed, so callbacks issued before the reset
        // compare unequal.
        generation += 1
        initState = InitState.IDLE
        phonePrefetchInFlight = false
        phonePrefetchCompleted = false
        phonePrefetchAttempts = 0
        currentPrefetchRequestId = 0
    }
}
