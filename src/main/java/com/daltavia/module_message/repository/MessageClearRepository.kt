/*
 * Pages through conversations for the message-clearing screen: it runs the DAO singleton's query
 * on the Default dispatcher, then maps the raw rows into conversation items through the base
 * repository's conversion while passing the page's hasMore flag through unchanged.
 */
package com.daltavia.module_message.repository

import com.daltavia.pins_conversation.bean.PageResult
import com.daltavia.pins_conversation.repository.BaseConversationRepository
import com.daltavia.pins_conversation.repository.ConversationDaoRepository
import com.daltavia.pins_conversation.router.ConversationRouterPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 消息清理数据仓库。
 */
class MessageClearRepository : BaseConversationRepository() {

    /**
     * 分页查询会话列表，并转换为会话条目。
     */
    suspend fun queryPage(
        page: Int,
        pageSize: Int,
        keyword: String?,
        source: ConversationRouterPath.Unreplied.Source?,
    ) = withContext(Dispatchers.Default) { with(ConversationDaoRepository.getInstance()) {
        // Inside the with block this call resolves to the DAO receiver's queryPage rather than to
        // this method itself.
        val result = queryPage(page, pageSize, keyword, source)
        PageResult(
            list = result.list.toConversationItems(),
            hasMore = result.hasMore
        )
    } }
}
