package com.daltavia.pins_rtc.interfaces

import android.os.Bundle

/**
 * Only enterRoomSuc and onRoomError are abstract; the others default to no-ops, so implementers
 * override only what they need.
 */
interface IRTCEventListener {

    /**
     * 自己进入房间
     * */
    fun enterRoomSuc()

    /**
     * 已经加入房间的远端用户userId
     * [userId] 远端用户userId
     * */
    fun onRemoteUserEnterRoom(userId: String?) {}

    /**
     * 远端用户退出房间
     * [userId] 退出用户userId
     * [disconnectReason] 离开房间原因
     * */
    fun onRemoteUserLeaveRoom(userId: String?, disconnectReason: Int) {}

    /**
     * 网络连接断开
     * */
    fun onConnectionLost() {}

    /**
     * 房间错误
     * [errorCode] :错误码
     * [message] : 错误描述
     * [extraInfo] : 附加数据，不同的错误码，bundle会有不同的内容
     * */
    fun onRoomError(errorCode: Int, message: String?, extraInfo: Bundle?)
}
