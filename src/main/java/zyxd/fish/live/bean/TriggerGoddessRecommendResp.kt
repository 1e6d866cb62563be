/*
 * Reply carrying a recommendation type and whether more results remain.
 */
package zyxd.fish.live.bean

data class TriggerGoddessRecommendResp(
    val recommendType: Int,
    val hasMore: Boolean
)
