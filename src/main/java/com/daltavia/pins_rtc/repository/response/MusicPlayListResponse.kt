/*
 * One page of room music items, with hasMore flagging further pages.
 */
package com.daltavia.pins_rtc.repository.response

import com.daltavia.pins_rtc.bean.ChatRoomMusicItemBean

data class MusicPlayListResponse(val hasMore: Boolean, val list: List<ChatRoomMusicItemBean>)
