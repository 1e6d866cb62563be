/*
 * Holds the full detail record of one chat room as an immutable data class. Value equality,
 * hashCode and copy are generated from all of its constructor properties.
 */
package com.daltavia.module_chatroom.bean

import com.daltavia.pins_chatroom.bean.ChatRoomMicUserInfoBean

/**
 * Every property is non-null and has no default, so a caller must supply each one to build an
 * instance.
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
        val roomLevelH5Url: String,
        val roomLevelBgIcon: String,
        val roomName: String,
        val roomNotice: String,
        val roomCover: String,
        val todayVisitNum: Int
)
