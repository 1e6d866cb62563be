/*
 * Supplies the conversation module with IM data from the Tencent IM SDK. Last-message text for an
 * SDK conversation comes from ConversationUtil, with replacement text for recalled messages,
 * FateAngel content and the sender's own messages containing '*'. getLastImMsg loads conversations
 * through ConversationIMRepository on the IO dispatcher and reuses the IMConversationBean overload
 * for their text. getRemarkName asks the friendship manager asynchronously and answers through a
 * callback. No state is kept between calls.
 */
package zyxd.fish.live.router

import com.callenia.baselibrary.bean.MsgCustomInfoBean
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.tencent.imsdk.conversation.ConversationUtil
import com.tencent.imsdk.conversation.IMConversationManager
import com.tencent.imsdk.conversation.NotifyManager
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMFriendInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.callenia.baselibrary.utils.LogUtil
import com.daltavia.pins_common.bean.BasicsImUserInfo
import com.daltavia.pins_common.bean.IMConversationBean
import com.daltavia.pins_common.router.service.IConversationService
import com.daltavia.pins_conversation.repository.ConversationIMRepository
import com.daltavia.pins_conversation.result.ConversationResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 业务层实现[IConversationService]的类
 */
class AppConversationService : IConversationService {

    /**
     * With no last message the result is an empty string, and the recall check runs before any
     * text is fetched, so a recalled message never shows its content.
     */
    override fun getLastMessage(conversation: V2TIMConversation): String {
        val lastMessage = conversation.lastMessage
        if (lastMessage != null) {
            // 状态 6：消息已撤回
            if (lastMessage.status == 6) {
                return if (lastMessage.isSelf) "您撤回了一条消息" else "Ta撤回了一条消息"
            }
            // A null result becomes an empty string, so the contains checks below never see null
            // and the final return is at least empty.
            val lastMessageTxt = ConversationUtil.getConversationLastContentHoney(
                conversation,
                7
            ) ?: ""
            // FateAngel is checked first, so text holding both FateAngel and '*' shows the
            // FateAngel label.
            if (lastMessageTxt.contains("FateAngel")) {
                return "[缘分天使]"
            } else if (lastMessageTxt.contains("*")) {
                // Only the sender's own messages read cloudCustomData as MsgCustomInfoBean; a
                // parse error is swallowed and leaves the bean null, and a null or empty
                // violationContent falls back to the fetched text, as do all messages from the
                // other side.
                if (lastMessage.isSelf) {
                    val cloudCustomData = lastMessage.cloudCustomData
                    var customInfoBean: MsgCustomInfoBean? = null
                    if (cloudCustomData.isNotEmpty()) {
                        try {
                            val type = object : TypeToken<MsgCustomInfoBean>() {}.type
                            customInfoBean =
                                GsonFactory.getSingletonGson().fromJson(cloudCustomData, type)
                        } catch (_: Exception) {
                        }
                    }
                    if (customInfoBean != null) {
                        if (customInfoBean.violationContent != null && customInfoBean.violationContent != "") {
                            return customInfoBean.violationContent
                        }
                    }
                }
            }
            return lastMessageTxt
        }
        return ""
    }

    override fun getLastMessage(conversation: IMConversationBean.Conversation): String {
        return ConversationUtil.getConversationLastContent(
            conversation,
            5
        )
    }

    override fun notifyManagerParser(conversation: V2TIMConversation) {
        NotifyManager.parser(conversation.lastMessage, conversation.unreadCount)
    }

    override fun parseSex(array: List<V2TIMConversation>) {
        IMConversationManager.parseSex(array)
    }

    override fun getRemarkName(
        userIds: List<String?>,
        callBack: (Map<String, BasicsImUserInfo?>) -> Unit
    ) {
        V2TIMManager.getFriendshipManager().getFriendsInfo(
            userIds, object : V2TIMValueCallback<List<V2TIMFriendInfoResult>> {
                override fun onSuccess(v2TIMFriendInfoResults: List<V2TIMFriendInfoResult>) {
                    val data = HashMap<String, BasicsImUserInfo>()
                    // Entries are keyed by userID, so a repeated userID overwrites the earlier
                    // one; the remark goes first in BasicsImUserInfo, the userID second.
                    v2TIMFriendInfoResults.forEach {
                        val friendInfo = it.friendInfo
                        val userID = friendInfo.userID
                        var name = friendInfo.userID ?: ""
                        val friendRemark = friendInfo.friendRemark ?: ""
                        data[userID] = BasicsImUserInfo(friendRemark, name, "", 0)
                    }
                    callBack.invoke(data)
                }

                // Failures are only logged; callBack runs only from onSuccess.
                override fun onError(code: Int, desc: String) {
                    LogUtil.e("AppConversationService", "onError: code  = $code desc  = $desc")
                }
            })
    }

    override suspend fun getLastImMsg(userIds: List<String>): Map<String, BasicsImUserInfo?> {
        if (userIds.isEmpty()) {
            return emptyMap()
        }

        return withContext(Dispatchers.IO) {
            // IDs get the c2c_ prefix unless they already contain it in any case, e.g. "42"
            // becomes "c2c_42" while "C2C_42" is kept.
            val conversationIds = userIds.map { userId ->
                if (userId.contains("c2c_", ignoreCase = true)) userId else "c2c_$userId"
            }

            val repository = ConversationIMRepository()
            val list = when (val result = repository.getConversationList(conversationIds)) {
                is ConversationResult.Success -> result.data
                is ConversationResult.Failure -> null
            }
            // A Failure result and an empty list both give an empty map.
            if (list.isNullOrEmpty()) {
                return@withContext emptyMap()
            }

            buildMap {
                list.forEach {
                    val userId = it.userID
                    // The match uses the original userIds, not the prefixed conversationIds; blank
                    // userIDs are skipped and a repeated userID keeps the last entry.
                    if (!userId.isNullOrEmpty() && userIds.contains(userId)) {
                        val name = it.showName ?: ""
                        val lastMessage = getLastMessage(it)
                        val unreadCount = it.unreadCount
                        put(userId, BasicsImUserInfo(name, userId, lastMessage, unreadCount))
                    }
                }
            }
        }
    }
}
