/*
 * Decides whether a track may be advanced: true when it belongs to another user, or when the local
 * user is the anchor.
 */
package com.daltavia.pins_rtc.utils

import com.callenia.baselibrary.utils.AppUtils
import com.daltavia.pins_rtc.bean.ChatRoomMusicItemBean
import com.daltavia.pins_rtc.trtc.TRTCEngine

internal object CanAdvanceTrack : (ChatRoomMusicItemBean) -> Boolean {
    override fun invoke(bean: ChatRoomMusicItemBean): Boolean =
        bean.userId != AppUtils.getUserId() || TRTCEngine.getInstance().getMIsAnchor()
}
