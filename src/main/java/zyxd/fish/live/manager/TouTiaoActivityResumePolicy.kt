/*
 * Stateless choice of what to do with an activity on resume during TouTiao initialization, based
 * only on the four flags the caller passes in.
 */
package zyxd.fish.live.manager

internal class TouTiaoActivityResumePolicy {
    /**
     * 先判定前置条件，再决定是否使用 Activity。
     */
    fun evaluate(
        hasActivity: Boolean,
        dispatchPending: Boolean,
        initPending: Boolean,
        canUseActivity: Boolean
    ): TouTiaoActivityResumeDecision {
        // Pending dispatch or init outranks everything else; for example, hasActivity=true and
        // canUseActivity=true with initPending=true still gives KEEP_WAITING.
        if (dispatchPending || initPending) {
            return TouTiaoActivityResumeDecision.KEEP_WAITING
        }

        // 没有可用的 Activity 时，在分发之后重新检查
        return if (!hasActivity) {
            TouTiaoActivityResumeDecision.RECHECK_AFTER_DISPATCH
        } else if (canUseActivity) {
            TouTiaoActivityResumeDecision.USE_ACTIVITY
        } else {
            // An activity exists but cannot be used, so the answer is to wait rather than recheck.
            TouTiaoActivityResumeDecision.KEEP_WAITING
        }
    }
}
