/*
 * Holds the sender details a chat message is displayed with: identity, wealth and charm levels,
 * titles, tags and name colours.
 */
package com.daltavia.module_chatroom.message.bean

/**
 * Only the titles, tag, system flag and alt label have defaults; every other field must be passed.
 */
data class ChatMsgUserInfoBean(
    val userId: Long,
    val avatarUrl: String?,
    val name: String?,
    val identity: Int,
    val wealthLevel: Int,
    val charmLevel: Int,
    val senderTitle: String? = null,
    val senderTitleList: List<String>? = null,
    val senderNewTagV2: String? = null,
    val isSystemMsg: Boolean = false,
    val altLabel: String? = null,
    val familyPrivilegeLevel: Int,
    val familyPrivilegeIcon: String?,
    val nameColorList: List<Int>?,
)
