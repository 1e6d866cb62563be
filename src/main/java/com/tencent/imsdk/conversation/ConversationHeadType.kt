package com.tencent.imsdk.conversation

/** The head entries above the conversation list. */
enum class ConversationHeadType {
    NO_REPLY, NO_REPLY2, FAMILY, CHAT_ROOM
}
