/*
 * Share dialog config returned by core/sharePage: share type, target, rich-text and card content,
 * format, source, and an optional invite entry.
 */
package com.daltavia.pins_mine.bean

import com.callenia.baselibrary.bean.invitePanelListBean

data class GlobalShareMsgBean(
    var shareType: Int,
    var targetUserId: Long?,
    val richText: GlobalShareWxFriendBean?,
    val card: GlobalShareWxMomentBean?,
    val formatType: Int,
    var source: String,
    val inviteInfo: invitePanelListBean?,
    var sourceType: String
)
