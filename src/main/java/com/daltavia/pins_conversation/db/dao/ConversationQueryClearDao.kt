/*
 * Pages through the signed-in user's local conversations for a clear screen, choosing a query by
 * source and clear type. queryPage runs on the IO dispatcher, reads the user id from the account
 * helper and, for the unreplied source, the current criteria from the repository. It asks for one
 * extra row to learn whether another page exists.
 */
package com.daltavia.pins_conversation.db.dao

import com.daltavia.pins_conversation.db.ConversationEntity
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_conversation.bean.PageResult
import com.daltavia.pins_conversation.repository.ConversationUnrepliedRepository
import com.daltavia.pins_conversation.router.ConversationRouterPath.Unreplied.Source
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 清理会话查询：按 clearType / source 分页查询当前用户的本地会话。
 */
interface ConversationQueryClearDao {

    suspend fun queryConversationsByAll(
        currentUserId: Long,
        limit: Int,
        offset: Int,
    ): List<ConversationEntity>

    suspend fun queryConversationsBySevenDays(
        currentUserId: Long,
        limit: Int,
        offset: Int,
    ): List<ConversationEntity>

    suspend fun queryConversationsByZeroDensity(
        currentUserId: Long,
        limit: Int,
        offset: Int,
    ): List<ConversationEntity>

    /**
     * In queryPage, the last three filter arguments come from the unreplied repository's current
     * criteria.
     */
    suspend fun queryUnrepliedConversations(
        currentUserId: Long,
        limit: Int,
        offset: Int,
        clearType: String,
        durationSeconds: Long,
        selfMessage: Boolean,
        msgTypes: @JvmSuppressWildcards List<String>,
    ): List<ConversationEntity>

    /**
     * 分页查询：多取一条用于判断是否还有下一页。
     */
    suspend fun queryPage(
        offset: Int,
        limit: Int,
        clearType: String,
        source: Source,
    ): PageResult<ConversationEntity> = withContext(Dispatchers.IO) {
        val userId = AppAccountHelper.getUserId()
        // Fetching limit + 1 rows tells queryPage whether more rows follow without a separate
        // count query.
        val fetchSize = limit + 1
        val list = when (source) {
            Source.UNREPLIED -> {
                val criteria = ConversationUnrepliedRepository.getInstance().current()
                queryUnrepliedConversations(
                    userId,
                    fetchSize,
                    offset,
                    clearType,
                    criteria.durationSeconds,
                    criteria.selfMessage,
                    criteria.msgTypes,
                )
            }
            // The clearType must match one of these strings exactly; any other value gives an
            // empty page with hasMore false.
            Source.CONVERSATION -> when (clearType) {
                "亲密度为0的对话" -> queryConversationsByZeroDensity(userId, fetchSize, offset)
                "全部对话" -> queryConversationsByAll(userId, fetchSize, offset)
                "7天前亲密度＜30的对话" -> queryConversationsBySevenDays(userId, fetchSize, offset)
                else -> emptyList()
            }
        }
        // With limit 20, fetchSize is 21: 21 rows give hasMore true and the first 20 are kept,
        // while 15 rows give hasMore false and all 15 are returned.
        val hasMore = list.size >= fetchSize
        PageResult(if (hasMore) list.take(fetchSize - 1) else list, hasMore)
    }
}
