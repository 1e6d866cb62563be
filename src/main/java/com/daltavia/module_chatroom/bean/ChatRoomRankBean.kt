package com.daltavia.module_chatroom.bean

/**
 *@Description:排行榜对象
 */
data class ChatRoomRankBean(
    val id: Long, //用户id
    val name: String, //用户名
    val sex: Int, //用户性别
    val img: String, //用户头像
    val value: Long, //值
    val levelTagIcon: String, //等级图标
    val levelName: String, //等级名称
    val needValue: Long, //距离升级才需要值
    val rank: Int, //排行
    val levelId: Int, //等级
    var roomRole: Int, //房间角色
    var roomOpen: Boolean,
    var onlineNum: Int
)
