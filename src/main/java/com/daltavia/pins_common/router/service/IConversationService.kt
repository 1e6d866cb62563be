/*
 * Conversation helpers over Tencent IM V2TIMConversation. They cover a remark-name lookup
 * delivered to a callback, last-message text for SDK or app conversation beans, sex parsing,
 * notification handling, and a suspending last-message lookup that returns a map.
 */
package com.daltavia.pins_common.router.service

import com.tencent.imsdk.v2.V2TIMConversation
import com.daltavia.pins_common.bean.BasicsImUserInfo
import com.daltavia.pins_common.bean.IMConversationBean

interface IConversationService {

    fun getRemarkName(userIds: List<String?>, callback: (Map<String, BasicsImUserInfo?>)->Unit)

    fun notifyManagerParser(conversation: V2TIMConversation)

    fun getLastMessage(conversation: V2TIMConversation): String

    fun getLastMessage(conversation: IMConversationBean.Conversation): String

    fun parseSex(messages: List<V2TIMConversation>)

    suspend fun getLastImMsg(targetIds: List<String>): Map<String, BasicsImUserInfo?>
}
