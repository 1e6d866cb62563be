/*
 * Immutable data holder for a video chat invite's IDs, invitees and payload string.
 */
package zyxd.fish.live.function.video.bean

data class VideoChatInviteBean(
    val inviteID: String,
    private val inviter: String,
    val groupID: String,
    val inviteeList: List<*>,
    val data: String,
)
