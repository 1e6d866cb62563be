package com.tencent.imsdk.conversation

/**
 * The conversation list task, as its callers use it: the unreplied lists that the no-reply page
 * adds after the ones it has, and the reset at logout.
 */
class NewConversationTask {
    companion object {
        @JvmStatic
        fun getConversationList2(shown: List<IMConversation>): List<IMConversation> =
            ConversationDataHelper.getCacheData2().filter { it !in shown }

        @JvmStatic
        fun getConversationList3(shown: List<IMConversation>): List<IMConversation> =
            ConversationDataHelper.getCacheData3().filter { it !in shown }

        /** The next account starts with an empty list: every shared list and head datum is dropped. */
        @JvmStatic
        fun loginOut() {
            ConversationDataHelper.getConversationData().clear()
            ConversationDataHelper.getCacheData().clear()
            ConversationDataHelper.getCacheData2().clear()
            ConversationDataHelper.getCacheData3().clear()
            ConversationDataHelper.getHeadSystemList().clear()
            ConversationDataHelper.setFamilydata(null)
            ConversationDataHelper.setChatRoomInfo(null)
        }
    }
}
