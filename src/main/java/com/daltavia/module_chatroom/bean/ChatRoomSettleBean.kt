package com.daltavia.module_chatroom.bean

/**
 * Durations and the week and month ranges arrive as preformatted strings for display. Coin and
 * diamond totals are Long, unlike the Int follow and audience counts.
 */
data class ChatRoomSettleBean(
    val roomId:Long,//房间ID
    val roomType: Int,//房间任务状态
    val roomName: String,//房间名称
    val roomCover: String,//房间封面
    val durationStr: String,//本次开播时长
    val newFollow: Int,//新增关注
    val audienceNum: Int,//新增观众
    val goldCount: Long,//送礼金币
    val ownerDiamondCount: Long,//本次主播钻石收益
    val weekDataStr: String,// 指标对应的一周时间
    val weekDurationStr: String,//本周开播时长
    val weekOwnerDiamondCount: Long,//本周主播钻石收益
    val monthDateStr: String,//指标对应月份
    val monthDurationStr: String,//本月开播时长
    val monthOwnerDiamondCount: Long,//本月主播钻石收益
)
