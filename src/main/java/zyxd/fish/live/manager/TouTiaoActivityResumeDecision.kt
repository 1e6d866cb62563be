/*
 * Result of TouTiaoActivityResumePolicy.evaluate: use the activity, recheck after dispatch, or
 * keep waiting.
 */
package zyxd.fish.live.manager

internal enum class TouTiaoActivityResumeDecision {
    RECHECK_AFTER_DISPATCH,
    USE_ACTIVITY,
    KEEP_WAITING
}
