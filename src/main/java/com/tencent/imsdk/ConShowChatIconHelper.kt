package com.tencent.imsdk

/**
 * Started once the conversation clean-up has run (ConFilterUnAvailable), stopped at logout. What
 * it shows is not in this tree; it keeps only its started state.
 */
object ConShowChatIconHelper {
    @Volatile
    var started = false
        private set

    fun init() {
        started = true
    }

    fun release() {
        started = false
    }
}
