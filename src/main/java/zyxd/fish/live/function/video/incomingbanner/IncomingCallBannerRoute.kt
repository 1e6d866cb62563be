/*
 * Decides which incoming-call events reach the banner and builds the event that closes it.
 */
package zyxd.fish.live.function.video.incomingbanner

import zyxd.fish.live.event.LiveCallEve

/**
 * 来电事件的分发判断。
 */
object IncomingCallBannerRoute {

    @JvmStatic
    fun shouldDispatch(type: Int): Boolean = type == 1

    @JvmStatic
    fun shouldDispatchChatRoom(visible: Boolean): Boolean = visible

    /**
     * type 可分发时生成 time 为 0 的事件，用于关闭来电弹窗；否则返回 null。
     */
    @JvmStatic
    fun createCancellationEvent(type: Int, inviter: String): LiveCallEve? {
        if (!shouldDispatch(type)) {
            return null
        }
        // A time of 0 is what IncomingCallBannerManager.handleEvent treats as a dismissal.
        return LiveCallEve(null, null, inviter, 4, 0L)
    }
}
