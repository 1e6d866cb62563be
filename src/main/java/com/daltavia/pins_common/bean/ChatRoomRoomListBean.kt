/*
 * Holds one chat room's list entry; as a MultiItemEntity it reports itemType to a multi-type list
 * adapter, which picks the row layout from it.
 */
package com.daltavia.pins_common.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The label fields and banner may be null, and banner defaults to null; itemType defaults to 3,
 * the same value as HORIZONTAL.
 */
data class ChatRoomRoomListBean(
    val roomId: Long,  //房间id
    val roomType: Int,  //房间类型
    val roomName: String,  //房间名称
    val roomCover: String,  //房间封面
    val ownerId: Long,  //房主id
    val ownerHeadImg: String,  //房主头像
    val ownerName: String,  //房主昵称
    val ownerSex: Int,  //房主性别
    val groupId: String,  //房间群id
    val hotValue: Long,  //热度
    val roomLevelName: String,  //房间等级名称
    val roomLevelIcon: String,  //房间等级icon
    val roomLevelId: Int,  //房间等级id
    val roomLevelTagIcon: String,  //房间等级背景icon
    val passwordSwitch: Boolean,  //房间是否设置密码：true，已设置；false，未设置
    val cornerMark: String?,
    val labelSubImg: String?,
    val labelMainIcon: String?,
    val labelMainDesc: String?,
    val banner: List<Banner>? = null,  //banner
    override val itemType: Int = 3,
) : MultiItemEntity{
    /**
     * Values for itemType, each distinct so that each can select its own layout.
     */
    companion object{
        const val USER_LAYOUT = 0
        const val TV_WALl_LAYOUT = 1
        const val BANNER_LAYOUT = 2
        const val HORIZONTAL = 3
        const val TOP_LAYOUT = 4
    }
}
