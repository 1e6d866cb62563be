/*
 * Pairs an integer operation code with a nullable IMConversation from the Tencent IM SDK.
 */
package zyxd.fish.live.event

import com.tencent.imsdk.conversation.IMConversation

class ConversationOperation constructor(
    val opt: Int,
    val conversation: IMConversation?
)
