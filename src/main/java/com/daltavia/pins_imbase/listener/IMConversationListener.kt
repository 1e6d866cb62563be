package com.daltavia.pins_imbase.listener

import com.tencent.imsdk.v2.V2TIMConversationListFilter

/**
 * Every callback has an empty default except onConversationDeleted, which each implementer must
 * override.
 */
interface IMConversationListener {

    fun onSyncServerStart() {}

    fun onSyncServerFinish() {}

    fun onSyncServerFailed() {}

    fun onNewConversation(conversationList: MutableList<Any>?) {}

    fun onConversationChanged(conversationList: MutableList<Any>?) {}

    fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {}

    fun onConversationDeleted(conversationIdList: MutableList<Any>)

    fun onUnreadMessageCountChangedByFilter(filter: V2TIMConversationListFilter?, count: Long) {}

}
