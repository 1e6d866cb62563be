/*
 * Tracks one-time initialization, moving from NOT_INITIALIZED to INITIALIZING to INITIALIZED, with
 * a failure returning the state to NOT_INITIALIZED. Every method synchronizes on the instance.
 */
package zyxd.fish.live.manager

class GDTInitState {
    private enum class State {
        NOT_INITIALIZED,
        INITIALIZING,
        INITIALIZED
    }

    private var state = State.NOT_INITIALIZED
    /**
     * Set when tryBegin is called during an attempt; markFailure returns the flag and clears it,
     * and markSuccess clears it.
     */
    private var retryRequested = false

    @Synchronized
    fun tryBegin(configAvailable: Boolean): Boolean {
        if (!configAvailable) return false
        return when (state) {
            State.NOT_INITIALIZED -> {
                state = State.INITIALIZING
                true
            }
            State.INITIALIZING -> {
                retryRequested = true
                false
            }
            State.INITIALIZED -> false
        }
    }

    @Synchronized
    fun markSuccess() {
        state = State.INITIALIZED
        retryRequested = false
    }

    @Synchronized
    fun markFailure(): Boolean {
        // Outside an in-progress attempt this changes nothing and returns false.
        if (state != State.INITIALIZING) return false
        val shouldRetry = retryRequested
        state = State.NOT_INITIALIZED
        retryRequested = false
        return shouldRetry
    }

    @Synchronized
    fun isInitialized(): Boolean = state == State.INITIALIZED
}
