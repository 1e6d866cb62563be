/*
 * Defines the engine lifecycle: init with a Context returns an IEngine so enterRoom can be
 * chained, and exitRoom ends the session.
 */
package com.daltavia.pins_rtc.interfaces

import android.content.Context
import com.daltavia.pins_rtc.bean.RoomParams

interface IEngine {

    /**
     * 初始化
     * */
    fun init(context: Context): IEngine

    /**
     * 进入房间
     * [params] 具体字段见 [RoomParams]
     * */
    fun enterRoom(params: RoomParams): Int

    /**
     * 离开房间
     * */
    fun exitRoom()
}
