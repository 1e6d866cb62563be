/*
 * Rebuilds the visible conversation list. It filters the conversation data through the helper,
 * sorts it by the configured sort type and fills the fixed head entries from their sources. The
 * head entries are then placed before the sorted conversations. It counts pinned entries, saves
 * the combined list as JSON keyed by the current user, replaces the cache contents with it and
 * posts a UI update on the main thread. Any exception shows an error on the helper's fragment.
 */
package com.tencent.imsdk.conversation

import com.callenia.baselibrary.extras.doOnUiThread
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.SpUtils
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.utils.JsonUtils

internal class NotifyDataChangedTask(private val helper: ConversationDataHelper) :
    Function0<Unit> {

    override fun invoke() {
        try {
            if(ConfigValue.openLog()){
                for(c in ConversationDataHelper.getConversationData()) {
                    var n = c.conversation?.showName
                    LogUtil.d("ConversationDataHelper", "列表消息的接收数据信息：notifyDataChanged before:" + n)
                }
            }
            //开始重新计算并排序列表数据
            val cData = ArrayList<IMConversation>()
            var list =  ConversationDataHelper.getConversationData()
            for (c in list) {
                // filter returns true for conversations to hide.
                if (!helper.filter(c)) {   //过滤部分会话不显示
                    cData.add(c)
                }
            }
            ConversationUtil.startSortConversation(cData, CacheData.getSortType())
            //头部特殊列表数据加入
            list = ConversationDataHelper.getHeadSystemList()
            for (c in list) {
                if (c.headType === ConversationHeadType.NO_REPLY) {   //未回复
                    // The unreplied entry takes the first conversation of the second cache and the
                    // helper's accost count as its unread badge; it stays unchanged when that
                    // cache is empty.
                    if (ConversationDataHelper.getCacheData2() != null && ConversationDataHelper.getCacheData2().size > 0) {
                        c.conversation = ConversationDataHelper.getCacheData2().get(0).conversation
                        c.unreadCount = helper.getAccostCount().toInt()
                    }
                } else if (c.headType === ConversationHeadType.NO_REPLY2) {   //未回复2
                    // Same as above, using the third cache and the second accost count.
                    if (ConversationDataHelper.getCacheData3() != null && ConversationDataHelper.getCacheData3().size > 0) {
                        c.conversation = ConversationDataHelper.getCacheData3().get(0).conversation
                        c.unreadCount = helper.getAccostCount2().toInt()
                    }
                } else if (c.headType === ConversationHeadType.FAMILY) {  //家族
                    if (ConversationDataHelper.getFamilydata() != null) {
                        c.familyData = ConversationDataHelper.getFamilydata()
                    }
                } else if (c.headType === ConversationHeadType.CHAT_ROOM) { //房间
                    if (ConversationDataHelper.getChatRoomInfo() != null) {
                        c.chatRoomInfo = ConversationDataHelper.getChatRoomInfo()
                    }
                }
            }
            // Head entries come first, so they stay above every sorted conversation; pinned
            // entries in both parts are counted below.
            val showList: MutableList<IMConversation> =
                ArrayList(ConversationDataHelper.getHeadSystemList())
            showList.addAll(cData)

            //置顶会话
            val top: MutableList<IMConversation> = ArrayList()
            for (c in showList) {
                if (c.isPinned()) {
                    top.add(c)
                }
            }
            helper.setTopCount(top.size)
            if(ConfigValue.openLog()){
                LogUtil.d("ConversationDataHelper","headSystemList：" + ConversationDataHelper.getHeadSystemList()
                    .size + " 置顶会话数量：" + helper.getTopCount())
            }
            //保存在本地
            val json = JsonUtils.toJson(showList)
            // The key includes the user id, so each account keeps its own cached list.
            SpUtils.putString("key_cache_conversation_list_json_" + CacheData.getMUserId(), json)

            //刷新终端会话列表
            ConversationDataHelper.getCacheData().clear()
            ConversationDataHelper.getCacheData().addAll(showList)
            doOnUiThread(ConversationDataUiUpdate(showList, helper))
        } catch (e: Exception) {
            e.printStackTrace()
            helper.getFragment().showError()
        }
    }
}
