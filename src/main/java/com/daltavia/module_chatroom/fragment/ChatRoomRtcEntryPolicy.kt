/*
 * Gates RTC entry on the open source string; any other value, including empty, returns true.
 */
package com.daltavia.module_chatroom.fragment

/**
 * 来源为房间最小化时不进入 RTC 页面。
 */
internal object ChatRoomRtcEntryPolicy {

    fun shouldEnterRtc(source: String): Boolean {
        return source != "房间最小化"
    }
}
