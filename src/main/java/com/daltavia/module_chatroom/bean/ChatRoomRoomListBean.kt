/*
 * Describes one entry of a room list for a multi-type list adapter. The itemType property comes
 * from MultiItemEntity and picks which layout the entry is drawn with. The companion constants
 * give the possible values.
 */
package com.daltavia.module_chatroom.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.callenia.baselibrary.bean.banner

/**
 * Only banner and itemType have defaults. A plain room entry built without them has a null banner
 * and the USER_LAYOUT type.
 */
data class ChatRoomRoomListBean(
        val roomId: Long,
        val roomType: Int,
        val roomName: String,
        val roomCover: String,
        val ownerId: Long,
        val ownerHeadImg: String,
        val ownerName: String,
        val ownerSex:Int,
        val groupId: String,
        val hotValue: Long,
        val roomLevelName: String,
        val roomLevelIcon: String,
        val roomLevelId: Int,
        val roomLevelTagIcon: String,
        val passwordSwitch:Boolean,
        val banner: List<banner>? = null,
        override val itemType: Int = USER_LAYOUT) : MultiItemEntity {
        /**
         * These are the values itemType can hold, and each distinct value maps to its own layout.
         * USER_LAYOUT is also the constructor default.
         */
        companion object {
                // 普通房间布局
                const val USER_LAYOUT = 0

                // 电视墙布局
                const val TV_WALl_LAYOUT = 1

                // banner布局
                const val BANNER_LAYOUT = 2
        }
}
