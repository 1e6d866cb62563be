/*
 * Holds a chat room's basic configuration: rule and report URLs, emoji category tabs, a countdown
 * value, banners, and two nullable family-info references.
 */
package com.daltavia.module_chatroom.bean

import com.callenia.baselibrary.bean.banner

data class ChatRoomBasicConfigBean(
    val giftPanelCornerMarkURL: String,
    var roomRankRuleURL: String,
    var roomReportURL: String,
    var familyInfoVO: ChatRoomFamilyInfoBean?,
    var emojisCategorizeList: List<ChatRoomBasicTabBean>,
    var guideFollowRoomCountdown: Int,
    var marketList: List<banner>,
    var familyId: ChatRoomFamilyInfoBean?
)
