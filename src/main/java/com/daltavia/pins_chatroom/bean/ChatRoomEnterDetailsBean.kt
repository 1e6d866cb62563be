/*
 * Carries what is needed on entering a chat room: its identity, owner and the user's role, feature
 * switches, mic seats, notices, and the credentials and stream used for audio.
 */
package com.daltavia.pins_chatroom.bean

import com.daltavia.pins_rtc.bean.ChatRoomMusicItemBean
import java.io.Serializable

/**
 * chatSwitch is the only var, so it alone can change after construction, and micEffectInterval is
 * 0 when not given.
 */
data class ChatRoomEnterDetailsBean(
    val roomId: Long,
    val roomType: Int,
    val roomName: String,
    val roomCover: String,
    val roomBg: String,
    val roomUserRole: Int,
    val isOver: Boolean,
    val ownerId: Long,
    val isFollowRoom: Boolean,
    val groupId: String,
    var chatSwitch: Boolean,
    val counterSwitch: Boolean,
    val linkMicSwitch: Boolean,
    val musicSwitch: Boolean,
    val passwordSwitch: Boolean,
    val micInfoList: List<ChatRoomMicInfoBean>,
    val roomLogTag: String,
    val officialNotice: String,
    val roomNotice: String,
    val sdkAppId: Int,
    val userSig: String,
    val privateMapKey: String,
    val voiceRoomStream: String,
    val musicInfoVo: ChatRoomMusicItemBean?,
    val micEffectInterval: Int = 0
) : Serializable
