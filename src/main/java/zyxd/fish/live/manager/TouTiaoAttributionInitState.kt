/*
 * Synchronized state machine for TouTiao attribution initialization. beginPreparation moves
 * NOT_STARTED to PREPARING once, resolvePrerequisites moves PREPARING or WAITING to WAITING or
 * STARTING, and markSuccess or markFailure end STARTING in INITIALIZED or FAILED. No method leaves
 * INITIALIZED or FAILED, and beginPreparation accepts only NOT_STARTED, so a failed init is not
 * restarted through this class.
 */
package zyxd.fish.live.manager

internal class TouTiaoAttributionInitState {
    private enum class State {
        NOT_STARTED,
        PREPARING,
        WAITING,
        STARTING,
        INITIALIZED,
        FAILED
    }

    private var attributionReported = false
    private var state = State.NOT_STARTED

    /**
     * 创建初始化的入口
     */
    @Synchronized
    fun beginPreparation(): Boolean {
        // Only the first call returns true, so concurrent callers cannot both begin preparation.
        if (state != State.NOT_STARTED) return false
        state = State.PREPARING
        return true
    }

    /**
     * 检测 初始化前置条件
     */
    @Synchronized
    fun resolvePrerequisites(
        networkReady: Boolean,
        activityReady: Boolean
    ): TouTiaoInitDecision {
        // Any other state, such as STARTING after START was given, is ignored, so START is
        // returned at most once.
        if (state != State.PREPARING && state != State.WAITING) {
            return TouTiaoInitDecision.IGNORE
        }
        // Network is checked before activity, so with both missing the answer is WAIT_FOR_NETWORK.
        if (!networkReady) {
            state = State.WAITING
            return TouTiaoInitDecision.WAIT_FOR_NETWORK
        }
        if (!activityReady) {
            state = State.WAITING
            return TouTiaoInitDecision.WAIT_FOR_ACTIVITY
        }
        state = State.STARTING
        return TouTiaoInitDecision.START
    }

    /**
     * 仅在启动中状态下，设置初始化为完成状态
     */
    @Synchronized
    fun markSuccess() {
        // Calls outside STARTING change nothing, so a late success cannot revive a FAILED init.
        if (state == State.STARTING) {
            state = State.INITIALIZED
        }
    }

    /**
     * 初始化失败后，将失败状态设置到初始化状态
     */
    @Synchronized
    fun markFailure() {
        if (state == State.STARTING) {
            state = State.FAILED
        }
    }

    /**
     * 是否已初始化完成
     */
    @Synchronized
    fun isInitialized(): Boolean = state == State.INITIALIZED

    /**
     * 已初始化时，标记归因事件已发送成功。
     */
    @Synchronized
    fun markEventSendSuccess() {
        // Before initialization the call is dropped and isAttributionReported stays false.
        if (state == State.INITIALIZED) {
            attributionReported = true
        }
    }

    @Synchronized
    fun isAttributionReported(): Boolean = attributionReported
}
