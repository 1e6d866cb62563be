package zyxd.fish.live.bean

/** Confirms that the targeted recommendation uuid was shown (status 1). */
data class ConfirmGoddessRecommendReq(
    val uuid: String,
    val status: Int
)
