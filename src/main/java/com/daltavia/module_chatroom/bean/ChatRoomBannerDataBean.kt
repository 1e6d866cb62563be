/*
 * Holds one banner record as an immutable data class. Every property is non-null and has no
 * default, so all twenty-five values must be given at construction, and equality compares all of
 * them.
 */
package com.daltavia.module_chatroom.bean

data class ChatRoomBannerDataBean(
    val authDay: Int,
    val createTime: Long,
    val endTime: Long,
    val expireTime: Long,
    val familyRole: Int,
    val id: Long,
    val img: String,
    val jumpType: Int,
    val page: Int,
    val regDay: Int,
    val regDayLowerLimit: Int,
    val regDayUpperLimit: Int,
    val sex: Int,
    val show: Int,
    val showHead: Int,
    val showUserIds: String,
    val sort: Int,
    val startTime: Long,
    val status: Int,
    val title: String,
    val ui: String,
    val updateTime: Long,
    val url: String,
    val version: String,
    val versionUpperLimit: String
)
