package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

// 管理员列表单个数据
data class getLiveRoomAdminListBean(
    @Json(name = "a") var userId: Long,               // 用户ID
    @Json(name = "b") val nickname: String,          // 用户昵称
    @Json(name = "c") val avatar: String,            // 头像URL
    @Json(name = "d") var level: Int,                  // 用户等级
    @Json(name = "e") var status: Int,                 // 状态
    @Json(name = "f") var roleName: String               // 角色名称
)
