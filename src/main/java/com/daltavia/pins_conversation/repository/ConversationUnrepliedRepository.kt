/*
 * Exposes the unreplied-greeting slice of conversations. It builds query criteria from the remote
 * switch config and the account's sex, then hands them to the conversation query DAO for a live
 * unread count, paged items and unread ids. Callers bump a shared version counter through
 * notifyConversationChanged, which makes the count flow re-run its query with fresh criteria.
 * Deletion and read-marking go to a lazily created IM repository.
 */
package com.daltavia.pins_conversation.repository

import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_appconfig.helper.GlobalSwitchHelper
import com.daltavia.pins_conversation.bean.ConversationBean
import com.daltavia.pins_conversation.bean.PageResult
import com.daltavia.pins_conversation.db.ConversationDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class ConversationUnrepliedRepository private constructor() : BaseConversationRepository() {

    companion object {
        /**
         * Created on the first getInstance call; Kotlin's default lazy is synchronized, so
         * concurrent first calls share one instance.
         */
        private val sInstance by lazy { ConversationUnrepliedRepository() }

        fun getInstance(): ConversationUnrepliedRepository {
            return sInstance
        }
    }

    data class Criteria(
        val durationSeconds: Long,
        val selfMessage: Boolean,
        val msgTypes: List<String>
    )

    private val imRepository by lazy { ConversationIMRepository() }

    /**
     * Carries no data of its own; only its changes matter, since each new value makes the count
     * flow query again.
     */
    private val _conversationChangeVersion = MutableStateFlow(0L)
    val conversationChangeVersion: StateFlow<Long> = _conversationChangeVersion.asStateFlow()

    private val msgTypes = listOf(
        "HELLO",
        "ONLINE_NOTIFY",
        "ACCOST_QUICK_REPLAY",
        "NUDGE",
        "FateAngel",
        "ACCOST",
        "QUICK_ACCOST_MAN",
        "MAN_FATE_ANGEL",
        "GLOBAL_HELLO",
    )

    private fun getDurationSeconds(): Long {
        // Falls back to 10800 seconds (three hours) when no config has loaded or the config has no
        // deadline.
        return GlobalSwitchHelper.switchConfigFlow.value?.unrepliedDeadline ?: 10800L
    }

    fun notifyConversationChanged() {
        // update applies the increment atomically, so concurrent notifications are not lost,
        // though StateFlow may merge rapid bumps into one emission.
        _conversationChangeVersion.update { it + 1 }
    }

    /**
     * Rebuilt on every call, so a config or account change is picked up by the next query without
     * any caching.
     */
    fun current(): Criteria {
        return Criteria(
            durationSeconds = getDurationSeconds(),
            selfMessage = AppAccountHelper.getUserSex() == 0,
            msgTypes = msgTypes
        )
    }

    fun title(): String {
        return if (AppAccountHelper.getUserSex() == 0) {
            "打招呼未回复"
        } else {
            "未回复招呼"
        }
    }

    // Re-queries the unread count each time the conversation version changes.
    fun observeUnrepliedUnreadCountFlow(): Flow<Int?> {
        // StateFlow emits its current value on collection, so the first count query runs at once;
        // flatMapLatest drops the previous DAO flow whenever a newer version arrives.
        return conversationChangeVersion.flatMapLatest {
            val criteria = current()
            ConversationDatabase.instance.conversationQueryDao()
                .queryUnrepliedUnreadCount(
                    selfId = AppAccountHelper.getUserId(),
                    durationSeconds = criteria.durationSeconds,
                    selfMessage = criteria.selfMessage,
                    msgTypes = criteria.msgTypes
                )
        }
    }

    suspend fun queryUnrepliedPage(offset: Int, limit: Int): PageResult<ConversationBean.Item> {
        return withContext(Dispatchers.Default) {
            val conversationPageResult = ConversationDatabase.instance.conversationQueryDao()
                .queryPage(
                    offset = offset,
                    limit = limit,
                    type = 2,
                    unreplied = true,
                    criteria = current()
                )
            // Only the DAO rows are mapped to items; hasMore is passed through unchanged.
            PageResult(
                conversationPageResult.list.toConversationItems(),
                conversationPageResult.hasMore
            )
        }
    }

    suspend fun queryUnrepliedUnreadConversationIds(): List<String> {
        return withContext(Dispatchers.Default) {
            val criteria = current()
            ConversationDatabase.instance.conversationQueryDao()
                .queryUnrepliedUnreadConversationIds(
                    selfId = AppAccountHelper.getUserId(),
                    durationSeconds = criteria.durationSeconds,
                    selfMessage = criteria.selfMessage,
                    msgTypes = criteria.msgTypes
                )
        }
    }

    fun deleteConversation(conversationID: String) {
        imRepository.deleteConversation(conversationID)
    }

    fun markConversationRead(conversationID: String) {
        imRepository.clearUnreadMessage(conversationID)
    }

    /**
     * Clears conversations one at a time in the order the DAO returned them; an empty result does
     * nothing, and the version counter is not bumped here.
     */
    suspend fun markAllUnreadConversationsRead() {
        queryUnrepliedUnreadConversationIds().forEach { conversationID ->
            markConversationRead(conversationID)
        }
    }
}
