// Stand-in for pins_conversation's IM query result: the conversations found, or the IM error.
package com.daltavia.pins_conversation.result

import com.tencent.imsdk.v2.V2TIMConversation

sealed class ConversationResult {
    class Success(val data: List<V2TIMConversation>) : ConversationResult()
    class Failure(val code: Int, val desc: String?) : ConversationResult()
}
