/*
 * Immutable holder for a chat room's details: identity, family info, admin list, level display
 * assets, labels, and visit, hot and mute counts.
 */
package com.daltavia.pins_chatroom.bean

import com.callenia.baselibrary.bean.ChatRoomCreateLabelInfo
import java.io.Serializable

/**
 * Because the class is Serializable, Java serialization also needs the list element types to be
 * serializable. labelSubImg is the only property that may be null.
 */
data class ChatRoomRoomDetailsList(
    val adminUserVoList: List<ChatRoomMicUserInfoBean>,
    val familyCover: String,
    val familyId: Long,
    val familyGroupNo: String,
    val familyName: String,
    val muteNum: Int,
    val passwordSwitch: Boolean,
    val roomId: Long,
    val roomLevelId: Int,
    val roomLevelName: String,
    val roomLevelIcon: String,
    val roomLevelH5Url: String, // 设置等级信息跳转路径
    val roomLevelBgIcon: String,
    val roomName: String,
    val roomNotice: String,
    val roomCover: String,
    val todayVisitNum: Int,
    val hotValue: Long,
    val labelCfgList: List<ChatRoomCreateLabelInfo>,
    val labelSubImg: String?,
    val roomLevelTagIcon: String,
    val labelMain: String,
    val labelSub: String
) : Serializable
