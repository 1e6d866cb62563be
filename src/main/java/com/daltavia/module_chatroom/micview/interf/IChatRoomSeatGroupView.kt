package com.daltavia.module_chatroom.micview.interf

import com.daltavia.module_chatroom.micview.absview.AbsChatRoomVideoSeatItemView

/**
 * 房间所有麦位相关基础功能接口
 */
interface IChatRoomSeatGroupView {

    /**
     * 根据座位号获取视频区域视图
     *
     * 座位号：从0开始，0号麦位为第一个麦位（从左往右，从上往下的顺序计数）
     */
    fun getSeatViewBySeatNum(seatNum: Int): AbsChatRoomVideoSeatItemView?

}
