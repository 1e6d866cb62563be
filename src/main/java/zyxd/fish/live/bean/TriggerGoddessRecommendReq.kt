/*
 * Request body carrying one integer recommendation type to trigger.
 */
package zyxd.fish.live.bean

data class TriggerGoddessRecommendReq(
    val recommendType: Int
)
