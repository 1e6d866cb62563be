// Stand-in for the unread counts per conversation group shown on the message tab's group badges.
package com.daltavia.pins_conversation.bean

data class ConversationGroupUnreadCountBean(val waitMyReplyCount: Int = 0)
