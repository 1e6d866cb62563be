/*
 * A single callback reporting a MusicActionType together with the affected music item, which may
 * be null.
 */
package com.daltavia.pins_rtc.interfaces

import com.daltavia.pins_rtc.bean.ChatRoomMusicItemBean

interface IMusicActionListener {

    /**
     * [item] 列表或者视图中的单首音乐信息
     * [type] 音乐操作的类型
     * */
    fun callback(type: MusicActionType, item: ChatRoomMusicItemBean?)
}
