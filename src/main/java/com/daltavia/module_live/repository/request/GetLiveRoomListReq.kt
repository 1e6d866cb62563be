package com.daltavia.module_live.repository.request

/**
 * a: user id, b: live list type, c: current page
 */
data class GetLiveRoomListReq(
        val a : Long,
        val b : Int,
        val c : Int
)
