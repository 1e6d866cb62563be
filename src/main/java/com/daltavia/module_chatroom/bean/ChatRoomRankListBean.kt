package com.daltavia.module_chatroom.bean

/**
 *@Description:排行榜主实体类
 */
data class ChatRoomRankListBean(
    val itemVoList: MutableList<ChatRoomRankBean>,  //排行榜
    val myItemVo: ChatRoomRankBean?, //我自己的排行榜信息
    val pageSize: Int, //单页大小
    val currPage: Int, //第几页
    val totalPage: Int, //总页数
    var rankRuleH5Url: String
)
