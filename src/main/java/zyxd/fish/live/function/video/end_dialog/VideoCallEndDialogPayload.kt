package zyxd.fish.live.function.video.end_dialog

/**
 * @description 视频通话结束弹窗所需的参数
 **/
data class VideoCallEndDialogPayload(
    val roomId: String,
    val gender: Int,
    val otherUserId: Long
)
