/*
 * Carries nullable call and invite beans, plus a user id, a private integer type and a Long time
 * value.
 */
package zyxd.fish.live.event

import zyxd.fish.live.function.video.bean.VideoChatInviteBean
import zyxd.fish.live.imlib.call.CallInfoBean

class LiveCallEve(
    val callBean: CallInfoBean?,
    val inviteBean: VideoChatInviteBean?,
    val userid: String,
    private val type: Int,
    val time: Long
) {

}
