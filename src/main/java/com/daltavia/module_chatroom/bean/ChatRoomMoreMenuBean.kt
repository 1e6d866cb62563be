package com.daltavia.module_chatroom.bean

/**
 * 更多选项列表的菜单 Item 数据类
 */
data class ChatRoomMoreMenuBean constructor(
    val menuType: String,
    val menuIcon: Int,
    val menuName: String,
    var switchStatus: Boolean,
    val showSwitch: Boolean,
    var clickPosition : Int = 0
)
