package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

// 管理员列表分页数据
data class getLiveRoomAdminListData(
    @Json(name = "a") var admins: MutableList<getLiveRoomAdminListBean>,             // 管理员列表
    @Json(name = "b") var managers: MutableList<getLiveRoomAdminListBean>,           // 管理员列表
    @Json(name = "c") var total: Int,                  // 总数量
    @Json(name = "d") var page: Int,                   // 当前页码
    @Json(name = "e") var pageSize: Int                // 每页大小
)
