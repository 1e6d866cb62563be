package com.daltavia.pins_conversation.repository

import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.bean.IMConversationBean
import com.daltavia.pins_conversation.db.ConversationEntity
import com.daltavia.pins_imbase.ConversationUnreadTrace
import com.hjq.gson.factory.GsonFactory

class ConversationNextRepository {
    /**
     * 查询最近一条未读消息
     */
    suspend fun queryLatestUnreadConversation(userId: String, conversationId: String): Any? {
        // The first argument is always the logged-in user's id, separate from the userId passed
        // in, which is forwarded as the second argument.
        return ConversationDaoRepository.getInstance().queryLatestUnreadConversation(
            AppAccountHelper.getUserId(),
            userId,
            conversationId
        )
    }

    /**
     * 下一个未读会话：除与 fromUserId 的会话外最近一条有未读的会话（聊天页"下一个"入口用）
     */
    suspend fun getConversationNextUser(traceId: String, fromUserId: String, from: String): IMConversationBean.Conversation? {
        val entity = queryLatestUnreadConversation(fromUserId, "c2c_$fromUserId") as ConversationEntity?
        ConversationUnreadTrace.log("下一未读查询结果", traceId) { "入口=$from | 会话ID=${entity?.conversationId ?: "-"}" }
        return entity?.extraIM?.let { GsonFactory.getSingletonGson().fromJson(it, IMConversationBean::class.java)?.conversation }
    }
}
