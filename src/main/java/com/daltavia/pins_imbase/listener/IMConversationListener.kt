/*
 * Declares callbacks for conversation sync, new and changed conversations, unread counts and
 * deletions. Every method has an empty default body except onConversationDeleted, so that is the
 * only one an implementer must write.
 */
package com.daltavia.pins_imbase.listener

import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListFilter

interface IMConversationListener {

    fun onSyncServerStart() {}

    fun onSyncServerFinish() {}

    fun onSyncServerFailed() {}

    fun onNewConversation(conversationList: MutableList<V2TIMConversation?>?) {}

    fun onConversationChanged(conversationList: MutableList<V2TIMConversation?>?) {}

    fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {}

    fun onConversationDeleted(conversationIdList: MutableList<String?>?)

    fun onUnreadMessageCountChangedByFilter(filter: V2TIMConversationListFilter?, count: Long) {}

}
