package com.callenia.baselibrary.event

import com.callenia.baselibrary.em.CallVideoLifecycleType

/**
 * 视频通话状态
 */
data class EventVideoLifecycle(
    val newRoomId:String?,
    val type: CallVideoLifecycleType?,
    val inviteID: String?,
    val invitee: String?,
    val data: String?,
    val inviteeList:MutableList<*>?,
    private val source:String?
)
