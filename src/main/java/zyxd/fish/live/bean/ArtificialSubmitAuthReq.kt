package zyxd.fish.live.bean

/** The manual real-name check: name, ID card number and the uploaded card photos. */
data class ArtificialSubmitAuthReq(
    val userId: Long,
    val name: String,
    val cardNo: String,
    val frontIconUrl: String,
    val backIconUrl: String
)
