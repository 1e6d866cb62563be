/*
 * Holds one party box's name, images, status, claim flags and its start, end, remaining and expiry
 * times.
 */
package com.daltavia.module_chatroom.bean

/**
 * Only canReceive, needOnMic and leftTimestamp are var, so they can change in place; the generated
 * equals compares every field.
 */
data class ChatRoomPartyBoxBean(
    val boxId: String,
    val boxName: String,
    val icon: String,
    val desc: String,
    val playTaskId: Int,
    val status: Int,
    var canReceive: Boolean,
    var needOnMic: Boolean,
    val boxBgUrl: String,

    val createTime: Long,
    // 开始时间
    val startTimestamp: Long,
    // 结束时间
    val endTimestamp: Long,
    // 剩余时间
    var leftTimestamp: Long,
    // 过期时间
    val expireTimestamp: Long
)
