package com.daltavia.pins_conversation.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 会话列表
 *
 */
@Entity(tableName = "t_conversation")
data class ConversationEntity(
        /**
         * 默认为0
         *
         */
        @PrimaryKey(autoGenerate = true)
        val id: Long = 0,
        /**
         * 用户ID
         *
         */
        @ColumnInfo(name = "login_user_id")
        val loginUserId: Long = 0,
        /**
         * 会话ID
         *
         */
        @ColumnInfo(name = "conversation_id")
        val conversationId: String? = null,
        /**
         *  会话类型
         */
        @ColumnInfo(name = "type")
        val type: Int = 0,
        /**
         * 头像
         *
         */
        @ColumnInfo(name = "avatar")
        val avatar: String? = null,
        /**
         * 名称
         *
         */
        @ColumnInfo(name = "name")
        val name: String? = null,
        /**
         * 年龄
         *
         */
        @ColumnInfo(name = "age")
        val age: Int = 0,
        /**
         * 是否置顶
         *
         */
        @ColumnInfo(name = "pinned")
        val isPinned: Boolean = false,
        /**
         * 最后一条消息的时间戳
         *
         */
        @ColumnInfo(name = "last_message_timestamp")
        val lastMessageTimestamp: Long = 0L,
        /**
         * 是否在线
         */
        @ColumnInfo(name = "online")
        val online: Boolean = false,
        /**
         * 我是否删除了聊天，默认为0
         */
        @ColumnInfo(name = "hidden")
        val hidden: Int = 0,
        /**
         * 对方是否删除了聊天，默认为0
         */
        @ColumnInfo(name = "hidden_by_target")
        val hiddenByTarget: Int = 0,
        /**
         * 我是否把对方拉黑
         */
        @ColumnInfo(name = "blacklist_of_user")
        val blacklistOfUser: Boolean = false,
        /**
         * 对方是否把我拉黑
         */
        @ColumnInfo(name = "blacklist_of_target")
        val blacklistOfTarget: Boolean = false,
        /**
         *  亲密度，默认为0
         */
        @ColumnInfo(name = "intimacy")
        val intimacy: Long = 0,
        /**
         *  是否为自己发的信息,默认为false
         */
        @ColumnInfo(name = "self_message")
        val isSelfMessage: Boolean = false,
        /**
         *  最后一条信息类型
         */
        @ColumnInfo(name = "last_msg_type")
        val lastMsgType: String? = null,
        /**
         * 未读信息数量
         */
        @ColumnInfo(name = "unread_count")
        val unreadCount: Int = 0,
        /**
         *  IM的额外信息
         */
        @ColumnInfo(name = "extra_im")
        val extraIM: String? = null,
        /**
         * 额外信息
         */
        @ColumnInfo(name = "extra")
        val extra: String? = null
)
