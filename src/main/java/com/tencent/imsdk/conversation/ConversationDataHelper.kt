package com.tencent.imsdk.conversation

import com.callenia.baselibrary.bean.ImTabChatRoomInfo
import com.callenia.baselibrary.bean.switchImTabFamilyData
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The conversation list's shared data: the conversations, the list as last shown (cacheData; the
 * unreplied lists 2 and 3 feed the NO_REPLY heads), the head entries above it, and the family and
 * chat room shown in those heads. Thread-safe lists: the clean-up and init workers read them.
 */
class ConversationDataHelper {
    companion object {
        private val conversationData = CopyOnWriteArrayList<IMConversation>()
        private val cacheData = CopyOnWriteArrayList<IMConversation>()
        private val cacheData2 = CopyOnWriteArrayList<IMConversation>()
        private val cacheData3 = CopyOnWriteArrayList<IMConversation>()
        private val headSystemList = CopyOnWriteArrayList<IMConversation>()
        private var familydata: switchImTabFamilyData? = null
        private var chatRoomInfo: ImTabChatRoomInfo? = null

        @JvmStatic fun getConversationData(): MutableList<IMConversation> = conversationData
        @JvmStatic fun getCacheData(): MutableList<IMConversation> = cacheData
        @JvmStatic fun getCacheData2(): MutableList<IMConversation> = cacheData2
        @JvmStatic fun getCacheData3(): MutableList<IMConversation> = cacheData3
        @JvmStatic fun getHeadSystemList(): MutableList<IMConversation> = headSystemList
        @JvmStatic fun getFamilydata(): switchImTabFamilyData? = familydata
        @JvmStatic fun setFamilydata(data: switchImTabFamilyData?) { familydata = data }
        @JvmStatic fun getChatRoomInfo(): ImTabChatRoomInfo? = chatRoomInfo
        @JvmStatic fun setChatRoomInfo(info: ImTabChatRoomInfo?) { chatRoomInfo = info }
    }
}
