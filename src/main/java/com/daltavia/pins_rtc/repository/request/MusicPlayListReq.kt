/*
 * Paged room playlist query; defaults are page 1, 20 items, tab 0.
 */
package com.daltavia.pins_rtc.repository.request

data class MusicPlayListReq(
    val pageNo: Int = 1,
    val pageSize: Int = 20,
    val userId: Long,
    val roomId: Long,
    val tabType: Int = 0,
    val musicName: String = ""
)
