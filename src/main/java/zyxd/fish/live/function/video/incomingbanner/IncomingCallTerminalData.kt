/*
 * Gives the first invitee, or an empty string for a null or empty list.
 */
package zyxd.fish.live.function.video.incomingbanner

object IncomingCallTerminalData {
    @JvmStatic
    fun firstInviteeOrEmpty(inviteeList: List<String>?): String =
        inviteeList?.firstOrNull().orEmpty()
}
